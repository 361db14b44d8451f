/*
 * Supplies the concrete binding for the match list layout: five views are found by id into slots 1
 * to 5, the root fills slot 0, and all six are passed to the parent. There are no variables or
 * expressions, so the dirty flag only records whether a requested rebind is still pending, and
 * executeBindings just clears it.
 */
package com.jaldavan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeActivityMatchlistBindingImpl extends HomeActivityMatchlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldavan.home.R.id.constraintLayout, 1);
        sViewsWithIds.put(com.jaldavan.home.R.id.rly_bar_back, 2);
        sViewsWithIds.put(com.jaldavan.home.R.id.tab_layout_common, 3);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_dismiss_team, 4);
        sViewsWithIds.put(com.jaldavan.home.R.id.vp_match_list_content, 5);
    }

    public HomeActivityMatchlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeActivityMatchlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.jaldavan.main.views.xtablayout.XTabLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.clContentView.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind; the pass that follows only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; any non-zero value means a rebind has been requested
                // and not yet run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write, so a pass only zeroes the flag, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

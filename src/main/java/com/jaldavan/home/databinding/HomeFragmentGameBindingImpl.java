/*
 * Constructs the home_fragment_game binding by letting the base class scan the inflated tree once.
 * This fills a seven-slot array with the root ConstraintLayout and six id-marked views, which are
 * then handed to the parent constructor. With no variables or observed fields, a rebind does
 * nothing except clear mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings read and
 * write that flag inside synchronized blocks.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public class HomeFragmentGameBindingImpl extends HomeFragmentGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1 because mapBindings places the root in slot 0; R.id.vp_home_content,
        // for example, fills bindings[5].
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tab_layout_common, 2);
        sViewsWithIds.put(R.id.iv_sign_rili, 3);
        sViewsWithIds.put(R.id.iv_cuo_box, 4);
        sViewsWithIds.put(R.id.vp_home_content, 5);
        sViewsWithIds.put(R.id.rly_dialog_content, 6);
    }

    public HomeFragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCuoBox takes bindings[4] and ivSignRili takes bindings[3]. Both are ImageViews, so an
        // index mix-up here passes the casts but binds each field to the other view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jaldavan.main.views.xtablayout.XTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.clContentView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the new binding has pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

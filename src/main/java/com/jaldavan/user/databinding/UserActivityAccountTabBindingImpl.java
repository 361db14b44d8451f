/*
 * Concrete binding for user_activity_account_tab with no variables: a static table gives view ids
 * slots 1 to 5, the constructor casts the slots into the typed fields, and the dirty flags only
 * record whether a rebind is pending. Unlike layouts with a separate root field, the root here is
 * the ConstraintLayout stored as clContentView. mDirtyFlags starts all set, invalidateAll leaves
 * one bit and schedules a rebind, and executeBindings clears it.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;

public class UserActivityAccountTabBindingImpl extends UserActivityAccountTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so ids take slots 1 to 5; cast indexes in the constructor must
        // follow these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.rly_bar_back, 2);
        sViewsWithIds.put(R.id.tv_bar_title, 3);
        sViewsWithIds.put(R.id.tab_layout_common, 4);
        sViewsWithIds.put(R.id.vp_match_list_content, 5);
    }

    private long mDirtyFlags = -1L;

    public UserActivityAccountTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserActivityAccountTabBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Parameter order differs from slot order: tabLayoutCommon reads slot 4 while tvBarTitle
        // reads slot 3, matching the table above.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (XTabLayout) bindings[4]
                , (TextView) bindings[3]
                , (ViewPager) bindings[5]
        );
        // clContentView is the root, so its tag is cleared before setRootTag stores this binding
        // on root for later bind lookups.
        this.clContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the coin layout, with no variables or observable fields. mapBindings fills
 * a seven-slot array using sViewsWithIds. Because the root LinearLayout has an id, slot 0 goes
 * straight to the parent's lyContent field and no separate root field is kept. mDirtyFlags tracks
 * a pending rebind: invalidateAll sets it and requests one, executeBindings clears it, and
 * hasPendingBindings tests it, each under the object's lock.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;

public class UserActivityCoinToAddBindingImpl extends UserActivityCoinToAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6; the root takes slot 0 by position, not through this table.
        sViewsWithIds.put(R.id.rly_bar_back, 1);
        sViewsWithIds.put(R.id.rly_bar_right, 2);
        sViewsWithIds.put(R.id.tv_coin_num_my, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.tv_coin_alert_msg, 5);
        sViewsWithIds.put(R.id.bt_buy, 6);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public UserActivityCoinToAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserActivityCoinToAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout and becomes lyContent; the rest follow the table above,
        // e.g. R.id.bt_buy is slot 6 and becomes btBuy.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Goes through lyContent because the root is stored there. The tag must be cleared before
        // setRootTag attaches this binding to the root view.
        this.lyContent.setTag(null);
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
        // There is nothing to store, yet any variable id is reported as set.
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

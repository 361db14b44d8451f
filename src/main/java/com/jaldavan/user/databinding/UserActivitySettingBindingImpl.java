/*
 * Maps the settings screen's seventeen identified views, plus its root, onto the typed fields of
 * UserActivitySettingBinding. mapBindings fills an eighteen-slot array using the static id table.
 * The private constructor casts each slot in the parent's parameter order. Unlike the other
 * screens, the root is passed to the parent as a field instead of being held here, and lyContent
 * is then used to clear its tag. The dirty flag only marks the rebind scheduled at construction,
 * because no variables or observable fields are bound.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivitySettingBindingImpl extends UserActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left for the root; these entries fill slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_bar_back, 1);
        sViewsWithIds.put(R.id.tv_bar_title, 2);
        sViewsWithIds.put(R.id.rly_bar_right, 3);
        sViewsWithIds.put(R.id.tv_bar_right, 4);
        sViewsWithIds.put(R.id.iv_bar_right, 5);
        sViewsWithIds.put(R.id.rly_mine_info, 6);
        sViewsWithIds.put(R.id.rly_ticket, 7);
        sViewsWithIds.put(R.id.rly_young_mode, 8);
        sViewsWithIds.put(R.id.tv_young_open_type, 9);
        sViewsWithIds.put(R.id.switch_bt, 10);
        sViewsWithIds.put(R.id.rly_cache, 11);
        sViewsWithIds.put(R.id.tv_cache, 12);
        sViewsWithIds.put(R.id.rly_update, 13);
        sViewsWithIds.put(R.id.tv_update_version, 14);
        sViewsWithIds.put(R.id.rly_feedback, 15);
        sViewsWithIds.put(R.id.rly_about, 16);
        sViewsWithIds.put(R.id.tv_logout, 17);
    }

    /**
     * Starts fully dirty (-1) until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public UserActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private UserActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is slot 0, the root LinearLayout, and the parent stores it; the rest
        // follow parameter order, so rly_about in slot 16 comes before rly_bar_back in slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[8]
                , (Switch) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
        );
        // The root is reached through lyContent because slot 0 went to the parent; its tag is
        // cleared after mapping, and setRootTag then attaches this binding.
        this.lyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the lock so hasPendingBindings sees the update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}

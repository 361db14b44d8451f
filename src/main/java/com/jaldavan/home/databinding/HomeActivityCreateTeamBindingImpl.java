/*
 * Concrete binding for home_activity_create_team. The static block gives each view id a slot
 * number. mapBindings fills a 12-slot array from the root, and the private constructor hands those
 * slots to the parent as typed views. This binding has no variables or observed fields, so the
 * dirty flag only records whether a rebind is pending. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public class HomeActivityCreateTeamBindingImpl extends HomeActivityCreateTeamBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers must match the indexes read in the private constructor; for example,
     * bt_left_dialog maps to slot 10, which becomes btLeftDialog.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_dialog, 1);
        sViewsWithIds.put(R.id.et_team_name, 2);
        sViewsWithIds.put(R.id.iv_team_head1, 3);
        sViewsWithIds.put(R.id.iv_team_head_select1, 4);
        sViewsWithIds.put(R.id.iv_team_head2, 5);
        sViewsWithIds.put(R.id.iv_team_head_select2, 6);
        sViewsWithIds.put(R.id.iv_team_head3, 7);
        sViewsWithIds.put(R.id.iv_team_add_tips, 8);
        sViewsWithIds.put(R.id.iv_team_head_select3, 9);
        sViewsWithIds.put(R.id.bt_left_dialog, 10);
        sViewsWithIds.put(R.id.bt_right_dialog, 11);
    }

    public HomeActivityCreateTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slot 0 for the root plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeActivityCreateTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are declared. Slot 0, the root, becomes rlyDialogContent.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.rlyDialogContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads true until executeBindings runs, because the flag starts with every bit set
            // and invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps this step in order with
            // hasPendingBindings; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

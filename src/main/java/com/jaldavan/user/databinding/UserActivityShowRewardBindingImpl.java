/*
 * Fills UserActivityShowRewardBinding's three view fields from an inflated tree whose root is a
 * RelativeLayout. The static table maps three ids to slots 1 to 3, and mapBindings builds a
 * four-slot array from the root. The private constructor casts the slots in the parent's order,
 * keeps the root to clear its tag, and schedules one rebind. That rebind only clears the dirty
 * flag.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityShowRewardBindingImpl extends UserActivityShowRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root RelativeLayout.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.tv_signed, 2);
        sViewsWithIds.put(R.id.bt_sign, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UserActivityShowRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserActivityShowRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bt_sign in slot 3 goes first to match the parent's order; top_view stays a plain View.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (View) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is cleared after mapping, then this binding is attached to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves a pending rebind that hasPendingBindings reports until executeBindings runs.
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
        // No variables exist; any id is accepted without effect.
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
            // Resets the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
}

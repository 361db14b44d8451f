/*
 * Concrete binding for the bind-phone layout, which declares no variables or observable fields.
 * The constructor maps the inflated tree into an eight-slot array using sViewsWithIds. It hands
 * slots 1 to 7 to the parent's view fields and keeps slot 0, the root LinearLayout, locally.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings only clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityBindPhoneBindingImpl extends UserActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_bar_back, 1);
        sViewsWithIds.put(R.id.et_phone_code, 2);
        sViewsWithIds.put(R.id.et_psw_code, 3);
        sViewsWithIds.put(R.id.send_code_tv, 4);
        sViewsWithIds.put(R.id.login_bt, 5);
        sViewsWithIds.put(R.id.tv_login_agreement, 6);
        sViewsWithIds.put(R.id.tv_login_privacy, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll. For example, -1 becomes 1 there and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UserActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: seven id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id was given above, e.g. R.id.et_phone_code is slot 2
        // and becomes etPhoneCode.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (Button) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag attaches this
        // binding to the view.
        this.mboundView0.setTag(null);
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
        // There are no variables, so the value is dropped, and every id is still reported as set.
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

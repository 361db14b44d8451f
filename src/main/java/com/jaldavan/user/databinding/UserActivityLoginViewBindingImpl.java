/*
 * Connects UserActivityLoginViewBinding to an inflated login tree and records whether a rebind is
 * outstanding. mapBindings collects 17 views into an array, with index 0 for the root and 1 to 16
 * for the ids in sViewsWithIds. The private constructor casts those entries into the parent's
 * fields. invalidateAll marks the binding dirty and requests a rebind, executeBindings only resets
 * the mark, and hasPendingBindings reads it, all under the instance lock.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityLoginViewBindingImpl extends UserActivityLoginViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.log_iv, 3);
        sViewsWithIds.put(R.id.rl_phone_code, 4);
        sViewsWithIds.put(R.id.et_phone_code, 5);
        sViewsWithIds.put(R.id.rl_psw_code, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
        // For example, et_psw_code is registered as 8, so bindings[8] is cast to EditText and
        // becomes etPswCode.
        sViewsWithIds.put(R.id.et_psw_code, 8);
        sViewsWithIds.put(R.id.send_code_tv, 9);
        sViewsWithIds.put(R.id.clear_input_psw_iv_code, 10);
        sViewsWithIds.put(R.id.login_bt, 11);
        sViewsWithIds.put(R.id.tv_login_agreement, 12);
        sViewsWithIds.put(R.id.tv_login_privacy, 13);
        sViewsWithIds.put(R.id.quick_login_ly, 14);
        sViewsWithIds.put(R.id.quick_login_tv, 15);
        sViewsWithIds.put(R.id.wx_login_iv, 16);
    }

    public UserActivityLoginViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            );
        // lyContent is bindings[0], the root. Its plain tag is cleared here, and setRootTag then
        // keeps this binding on the same view under a keyed tag.
        this.lyContent.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings returns true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read; this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps a hot app type 1 row into its binding. Six view ids get slots 1 to 6, and mapBindings
 * returns a seven-slot array. The constructor passes slot 0, the root LinearLayout, on as
 * llHotAppType1 and casts the other slots to their declared types. With no variables the dirty
 * flag is the only state: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.views.DownloadProgressButton;
import com.jaldavan.user.R;

public class UserItemHotAppType1BindingImpl extends UserItemHotAppType1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_big_log, 1);
        sViewsWithIds.put(R.id.iv_app_log, 2);
        sViewsWithIds.put(R.id.iv_app_name, 3);
        sViewsWithIds.put(R.id.tv_reg_tips, 4);
        sViewsWithIds.put(R.id.tv_app_desc, 5);
        sViewsWithIds.put(R.id.tv_app_bt, 6);
    }

    /**
     * No private root field is needed, because the root is the public llHotAppType1.
     */
    private long mDirtyFlags = -1L;

    public UserItemHotAppType1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserItemHotAppType1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (DownloadProgressButton) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Clears the mapping tag on the root, reachable here as llHotAppType1, before setRootTag
        // attaches this binding to the same view.
        this.llHotAppType1.setTag(null);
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

    /**
     * Reports success for any variable id without storing it, since this layout has no variables.
     */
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

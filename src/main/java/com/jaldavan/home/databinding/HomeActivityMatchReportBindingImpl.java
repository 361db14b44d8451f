/*
 * Concrete binding for home_activity_match_report. The static block numbers eighteen view ids as
 * slots 1 to 18. mapBindings fills a 19-slot array from the root, with slot 0 for the root itself,
 * and the private constructor passes each slot to the parent as a typed view. The root becomes
 * lyContentInfo. The binding declares no variables or observed fields, so the dirty flag only
 * records whether a rebind is pending. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public class HomeActivityMatchReportBindingImpl extends HomeActivityMatchReportBinding {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are read back as array indexes in the private constructor; for example,
     * tv_match_name maps to slot 12, which becomes tvMatchName.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_bar_back, 1);
        sViewsWithIds.put(R.id.tv_bar_title, 2);
        sViewsWithIds.put(R.id.tv_bar_right, 3);
        sViewsWithIds.put(R.id.rly_bar_right, 4);
        sViewsWithIds.put(R.id.iv_bar_right, 5);
        sViewsWithIds.put(R.id.srcrollview, 6);
        sViewsWithIds.put(R.id.ly_report_content, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.ly_tag_content, 11);
        sViewsWithIds.put(R.id.tv_match_name, 12);
        sViewsWithIds.put(R.id.iv_cup, 13);
        sViewsWithIds.put(R.id.tv_match_num, 14);
        sViewsWithIds.put(R.id.tv_money, 15);
        sViewsWithIds.put(R.id.iv_qcode, 16);
        sViewsWithIds.put(R.id.tv_alert_content, 17);
        sViewsWithIds.put(R.id.tv_jbf, 18);
    }

    public HomeActivityMatchReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the 18 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeActivityMatchReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The order of arguments follows the parent's fields, not slot
        // order; for example, ivCup comes from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.jaldavan.main.views.MyScrollView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.lyContentInfo.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since no variables are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs: the flag starts with every bit set and
            // invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted; nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag under the same lock invalidateAll uses; no expressions need
            // evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

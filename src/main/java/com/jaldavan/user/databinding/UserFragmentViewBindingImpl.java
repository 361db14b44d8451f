/*
 * Locates the user fragment's 26 named views in an inflated tree and hands them to the parent
 * binding. The static table numbers each view id from 1 to 26, mapBindings walks the tree and
 * drops each match into that slot of a 27-slot array, and the constructor casts the slots back
 * into the parent's parameter order. Slot 0, the root RelativeLayout, stays private to this class.
 * Afterwards the only state is a dirty flag that invalidateAll raises and executeBindings clears,
 * and nothing is written to the views.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserFragmentViewBindingImpl extends UserFragmentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not field names. For example, tv_coin_num is slot 15, which the
        // constructor casts to TextView and passes as tvCoinNum, the 16th view argument. Adding a
        // view needs a new slot here, a larger size in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.user_notify_rly, 1);
        sViewsWithIds.put(R.id.user_notify_red_dot, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.ly_login_data_content, 4);
        sViewsWithIds.put(R.id.iv_head_img, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_sex, 7);
        sViewsWithIds.put(R.id.tv_id, 8);
        sViewsWithIds.put(R.id.ly_logout_data_content, 9);
        sViewsWithIds.put(R.id.tv_login_bt, 10);
        sViewsWithIds.put(R.id.ly_wait_match_list, 11);
        sViewsWithIds.put(R.id.tv_waiting_num, 12);
        sViewsWithIds.put(R.id.ly_history_match_list, 13);
        sViewsWithIds.put(R.id.tv_total_match_num, 14);
        sViewsWithIds.put(R.id.tv_coin_num, 15);
        sViewsWithIds.put(R.id.iv_add_coin, 16);
        sViewsWithIds.put(R.id.rly_game_account, 17);
        sViewsWithIds.put(R.id.tv_account_bind, 18);
        sViewsWithIds.put(R.id.rly_my_account, 19);
        sViewsWithIds.put(R.id.tv_total_bonus, 20);
        sViewsWithIds.put(R.id.rly_ticket, 21);
        sViewsWithIds.put(R.id.tv_ticket_num, 22);
        sViewsWithIds.put(R.id.rly_kefu, 23);
        sViewsWithIds.put(R.id.tv_kefu, 24);
        sViewsWithIds.put(R.id.ll_av_tuijian, 25);
        sViewsWithIds.put(R.id.iv_av_tuijian, 26);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UserFragmentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must cover the highest slot, 26, plus slot 0 for the root, hence 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private UserFragmentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown here
        // during construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[16]
                , (ImageView) bindings[26]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[24]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (View) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark the root for mapping; setRootTag then ties this
        // binding to the root view.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from data, so a scheduled rebind only clears the flag, and
     * hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Links the fill-in-information screen's view tree to the typed view fields of its abstract parent
 * binding. The static table gives ten view ids their slots in an array. The public constructor has
 * mapBindings fill that array from the root, and the private constructor casts each slot and
 * passes it to the parent. No variables or observable fields are bound, so the dirty flag only
 * records whether the rebind requested at construction has run.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityFillInInformationBindingImpl extends UserActivityFillInInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids start at 1; for example, the view with id et_name
        // lands in slot 3 and is later cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_bar_back, 1);
        sViewsWithIds.put(R.id.log_iv, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.ly_sex_man, 4);
        sViewsWithIds.put(R.id.iv_sex_man, 5);
        sViewsWithIds.put(R.id.tv_sex_man, 6);
        sViewsWithIds.put(R.id.ly_sex_woman, 7);
        sViewsWithIds.put(R.id.iv_sex_woman, 8);
        sViewsWithIds.put(R.id.tv_sex_woman, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll sets it to 1; zero
     * means no rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public UserActivityFillInInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root in slot 0 plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserActivityFillInInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so a layout
        // change must update this list and the table together.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then records this binding
        // on the root so a later lookup from that view finds it.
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
            // Stays true after construction until executeBindings runs and zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, yet every id is reported as accepted.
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
            // Only clears the flag; no view is written, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
}

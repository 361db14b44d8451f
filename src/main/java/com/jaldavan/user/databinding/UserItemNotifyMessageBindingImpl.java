/*
 * Fills two text views of a notification item from a NotificationDataViewModel and holds three
 * id-tagged views for the superclass. Two dirty bits drive it: 0x1 comes from setViewModel and 0x2
 * from invalidateAll. setVariable routes the BR.viewModel id to setViewModel, which records its
 * bit and schedules a pass. executeBindings then snapshots and clears the bits and, if either is
 * set, copies messageContext and createTime into the views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.user.BR;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.notification.NotificationDataViewModel;

public class UserItemNotifyMessageBindingImpl extends UserItemNotifyMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not listed here; mapBindings fills them without this id map, and the
        // constructor keeps them as mboundView1 and mboundView2.
        sViewsWithIds.put(R.id.iv_notify_type, 3);
        sViewsWithIds.put(R.id.view_dot, 4);
        sViewsWithIds.put(R.id.tv_look_detail, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public UserItemNotifyMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserItemNotifyMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (View) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x2 bit; executeBindings tests it together with setViewModel's 0x1
            // through the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under
            // BR.viewModel; any other id returns false and changes nothing.
            setViewModel((NotificationDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NotificationDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as the 0x2 raised by the constructor.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that viewModel changed,
        // before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared together under the lock, so a setViewModel that runs
            // during this pass raises fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        NotificationDataViewModel viewModel = mViewModel;
        String viewModelMessageContext = null;
        String viewModelCreateTime = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so both texts
        // are written even with a null model.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, so the two views get null text rather than
            // being skipped.
            if (viewModel != null) {
                viewModelMessageContext = viewModel.messageContext;
                viewModelCreateTime = viewModel.createTime;
            }
            // The model's fields are read directly at each pass and no listener is registered on
            // the model. A later change to messageContext or createTime therefore shows only after
            // another setViewModel or invalidateAll.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageContext);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCreateTime);
        }
    }
}

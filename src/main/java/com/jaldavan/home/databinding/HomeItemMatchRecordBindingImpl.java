/*
 * Builds the match record binding from an 8-slot view array and keeps one view text in step with
 * the view model. setViewModel or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, reads sponsorName and writes it
 * to the TextView at slot 1. The other TextViews and the tag LinearLayout are only exposed for
 * direct use.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.BR;
import com.jaldavan.home.R;

public class HomeItemMatchRecordBindingImpl extends HomeItemMatchRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent here: the root and the TextView at slot 1 have no id entry and
        // are placed in the array without one.
        sViewsWithIds.put(R.id.tv_match_name, 2);
        sViewsWithIds.put(R.id.ly_content_tag, 3);
        sViewsWithIds.put(R.id.tv_game_belong, 4);
        sViewsWithIds.put(R.id.tv_time_date, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_tag_game_status, 7);
    }

    @NonNull
    private final android.widget.TextView mboundView1;

    public HomeItemMatchRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root, the unnamed TextView and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeItemMatchRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically, so the root at slot 0 becomes rlyItemView and
        // slot 7 becomes tvTagGameStatus.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // rlyItemView is the root, so clearing its tag here serves as the root's reset before
        // setRootTag.
        this.rlyItemView.setTag(null);
        // This TextView has no id and no public field; it receives the view model's sponsorName.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; bit 0x1 is kept for a view model change.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast fails with ClassCastException if variable is not a MatchDataViewModel; null
            // passes the cast.
            setViewModel((com.jaldavan.home.matchlist.MatchDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.home.matchlist.MatchDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in the bit keeps a pending 0x2 from invalidateAll, so a full refresh is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, then requests a
        // pass to apply it.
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
        synchronized(this) {
            // Reading and clearing inside one lock means a flag set by a concurrent setter either
            // joins this pass or stays for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldavan.home.matchlist.MatchDataViewModel viewModel = mViewModel;
        java.lang.String viewModelSponsorName = null;

        // Mask 0x3 covers both the model bit and the refresh bit. For example, after setViewModel
        // only (flags 0x1), 0x1 & 0x3 = 1, so the text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves viewModelSponsorName null, so the text view receives
                // null.
                if (viewModel != null) {
                    viewModelSponsorName = viewModel.sponsorName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSponsorName);
        }
    }

    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

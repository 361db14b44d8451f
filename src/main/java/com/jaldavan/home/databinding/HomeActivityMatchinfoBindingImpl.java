/*
 * Supplies the concrete binding for the match info layout. Static tables map view ids and two
 * included item layouts to slots, and the constructors resolve every slot through mapBindings and
 * hand them to the abstract parent. executeBindings copies the view model's matchName and
 * beginTime into two text views. One dirty-flag word, guarded by synchronized(this), links the
 * steps: setViewModel and invalidateAll set bits and request a rebind, and executeBindings reads
 * and clears them before writing. The two included member bindings are invalidated, rebound,
 * checked for pending work and given the lifecycle owner together with this one.
 */
package com.jaldavan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jaldavan.home.BR;

public class HomeActivityMatchinfoBindingImpl extends HomeActivityMatchinfoBinding  {

    /**
     * Describes include tags: the view in slot 3 contains two include tags of
     * home_item_info_member, whose bindings are stored in slots 4 and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the total slot count. It must equal the count passed to mapBindings in the public
        // constructor, or slots 4 to 54 would not fit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(3, 
            new String[] {"home_item_info_member", "home_item_info_member"},
            new int[] {4, 5},
            new int[] {com.jaldavan.home.R.layout.home_item_info_member, com.jaldavan.home.R.layout.home_item_info_member});
        // Maps each view id to its slot, 6 through 54. Slots 0 to 3 have no entry here, and they
        // are the views whose tags the private constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldavan.home.R.id.rly_bar_back, 6);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_bar_title, 7);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_bar_right, 8);
        sViewsWithIds.put(com.jaldavan.home.R.id.rly_bar_right, 9);
        sViewsWithIds.put(com.jaldavan.home.R.id.iv_bar_right, 10);
        sViewsWithIds.put(com.jaldavan.home.R.id.refreshLayout, 11);
        sViewsWithIds.put(com.jaldavan.home.R.id.scroll_matchinfo, 12);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_video_content, 13);
        sViewsWithIds.put(com.jaldavan.home.R.id.detail_player, 14);
        sViewsWithIds.put(com.jaldavan.home.R.id.rly_banner_layout, 15);
        sViewsWithIds.put(com.jaldavan.home.R.id.bv_top, 16);
        sViewsWithIds.put(com.jaldavan.home.R.id.indicator_view, 17);
        sViewsWithIds.put(com.jaldavan.home.R.id.rl_sponsorName, 18);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_sponsorName, 19);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_sponsorName_detail, 20);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_tag_content, 21);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_time_content, 22);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_tips, 23);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_game_num1, 24);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_hour, 25);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_hour_desc, 26);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_minute, 27);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_minute_desc, 28);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_second, 29);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_time_second_desc, 30);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_game_over, 31);
        sViewsWithIds.put(com.jaldavan.home.R.id.v_game_line, 32);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_game_num2, 33);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_game_over_content, 34);
        sViewsWithIds.put(com.jaldavan.home.R.id.spin_kit, 35);
        sViewsWithIds.put(com.jaldavan.home.R.id.iv_game_over_content, 36);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_info_cup_money, 37);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_info_money_desc, 38);
        sViewsWithIds.put(com.jaldavan.home.R.id.v_info_money_line, 39);
        sViewsWithIds.put(com.jaldavan.home.R.id.recyclerview, 40);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_cup_desc_to_team, 41);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_more_prizes, 42);
        sViewsWithIds.put(com.jaldavan.home.R.id.web_view, 43);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_room_code_content_peace, 44);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_room_peace, 45);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_room_peace_copy, 46);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_room_peace_pw, 47);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_room_peace_pw_copy, 48);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_room_code_content_king, 49);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_room_king_game, 50);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_room_king_game_copy, 51);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_team_content, 52);
        sViewsWithIds.put(com.jaldavan.home.R.id.ly_bottom_view, 53);
        sViewsWithIds.put(com.jaldavan.home.R.id.tv_bottom_bt, 54);
    }
    // included member layouts
    @NonNull
    private final com.jaldavan.home.databinding.HomeItemInfoMemberBinding mboundView3;
    /**
     * Second included member binding, from slot 5. The first, mboundView3, comes from slot 4, and
     * both take part in this binding's rebind and invalidation.
     */
    @NonNull
    private final com.jaldavan.home.databinding.HomeItemInfoMemberBinding mboundView31;

    /**
     * mapBindings walks the root's tree once and fills a 55-entry array by tag, id and include.
     * The private constructor then casts that array slot by slot.
     */
    public HomeActivityMatchinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private HomeActivityMatchinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing besides the variable is observed. Each cast must match the
        // view's class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[16]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[14]
            , (com.zhpan.indicator.IndicatorView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[53]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[39]
            , (com.jaldavan.main.views.NoScrollWebView) bindings[43]
            );
        // Clears the tags that located the tagged views (slots 0 to 3), so those lookup values no
        // longer remain on the views.
        this.lyContentInfo.setTag(null);
        this.lyTeamMemberContent.setTag(null);
        // Registers the included binding as a child of this one, so the base class treats it as
        // contained here.
        this.mboundView3 = (com.jaldavan.home.databinding.HomeItemInfoMemberBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.jaldavan.home.databinding.HomeItemInfoMemberBinding) bindings[5];
        setContainedBinding(this.mboundView31);
        this.tvInfoTitle.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root can
        // return it later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so both texts are written even if
        // setViewModel is never called. With no view model, they are built from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops any pending 0x1. That is harmless because
                // executeBindings tests the mask 0x3: for example 0x2 & 0x3 = 2, which is
                // non-zero, so both texts are still rewritten.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so the included item layouts are refreshed in the same rebind.
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the local flag read; each included binding is then asked
        // separately, and any one with work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the BR.viewModel id and returns false for any other id. A value of the
        // wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jaldavan.home.matchinfo.MatchInfoDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaldavan.home.matchinfo.MatchInfoDataViewModel ViewModel) {
        // The model is stored before bit 0x1 is set, so a rebind triggered by the flag reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that viewModel changed; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered. Edits to
        // matchName or beginTime on the same model therefore show only after setViewModel or
        // invalidateAll sets a flag again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock. A setViewModel arriving after the copy
        // leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeText = null;
        java.lang.String viewModelBeginTime = null;
        // Reads the model field once, so both texts come from the same model even if setViewModel
        // runs during the pass.
        com.jaldavan.home.matchinfo.MatchInfoDataViewModel viewModel = mViewModel;
        java.lang.String viewModelMatchName = null;

        // Bit 0x1 (new model) and bit 0x2 (full invalidation) lead to the same work, since both
        // texts depend only on the view model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null. The title is then set to null, and the
                // time text becomes the label followed by the word null, because Java string
                // concatenation renders a null reference that way.
                if (viewModel != null) {
                    // read viewModel.beginTime
                    viewModelBeginTime = viewModel.beginTime;
                    // read viewModel.matchName
                    viewModelMatchName = viewModel.matchName;
                }


                // label followed by the begin time
                timeText = "\u6bd4\u8d5b\u65f6\u95f4\uff1a" + viewModelBeginTime;
        }
        // Uses the same mask as the computation above, so the writes happen exactly when the
        // values were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and writes
            // only when the content differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, viewModelMatchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        // The included bindings run their own pending work on every pass, whatever this binding's
        // flags are.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2. Bit 0x1
     * marks a new view model and bit 0x2 a full invalidation.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

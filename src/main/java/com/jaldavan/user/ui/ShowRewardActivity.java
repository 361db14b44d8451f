/*
 * Full-screen reward dialog shown for a ThirdAppItem passed in the "appItem" extra. It displays
 * the item's reward, hands the item to ThirdAppUtils.getThirdAppDownLoadReward, and closes with a
 * custom exit animation when the button is pressed.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.data.ThirdAppItem;
import com.jaldavan.user.databinding.UserActivityShowRewardBinding;
import com.jaldavan.user.utils.ThirdAppUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ShowRewardActivity extends MvvmBaseActivity<UserActivityShowRewardBinding, IMvvmBaseViewModel> {

    private ThirdAppItem appItem;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_show_reward;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.jaldavan.common.adapter.ScreenAutoAdapter.match(this, 375);
        // The entry transition is set before super.onCreate, so the activity opens with the
        // fade-in and bottom animation.
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_bottom_silent);
        super.onCreate(savedInstanceState);
        // The title bar padding comes from the top_view view, and the navigation bar is hidden for
        // the full-screen look.
        ImmersionBar.with(this)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        initView();
    }

    private void initView() {
        // The "appItem" extra is required; every later line of initView reads from it.
        appItem = (ThirdAppItem) getIntent().getSerializableExtra("appItem");
        // The reward is shown with a leading "*".
        viewDataBinding.tvSigned.setText("*" + appItem.getReward());
        viewDataBinding.btSign.setOnClickListener(v -> finish());
        ThirdAppUtils.getThirdAppDownLoadReward(appItem);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_bottom_silent, R.anim.common_fade_out_x);
    }
}

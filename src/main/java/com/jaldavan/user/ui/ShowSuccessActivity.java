/*
 * Generic success screen whose title and description depend on the optional "type" extra. "ticket"
 * and "coin" each set their own title and description and hide the tips view. A missing or unknown
 * type keeps the layout's default text and tips, which is what MyAwardActivity's cash-out success
 * path gets, since it passes no type.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.view.View;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivitySuccessShowBinding;
import com.gyf.immersionbar.ImmersionBar;

public class ShowSuccessActivity extends MvvmBaseActivity<UserActivitySuccessShowBinding, IMvvmBaseViewModel> {

    /**
     * Set only when the "type" extra is present; read only inside initView.
     */
    private String type;


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_success_show;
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
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
                navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
                fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        // The extra is checked for null before it is compared, so a launch without it skips both
        // branches.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            // Matching is exact and case-sensitive; any other value falls through and changes
            // nothing.
            if (type.equals("ticket")) {
                viewDataBinding.tvBarTitle.setText("购买成功");
                viewDataBinding.tvDesc.setText("恭喜您，门票购买成功");
                viewDataBinding.tvTips.setVisibility(View.GONE);
            } else if (type.equals("coin")) {
                viewDataBinding.tvBarTitle.setText("充值成功");
                viewDataBinding.tvDesc.setText("恭喜您，赛事币充值成功");
                viewDataBinding.tvTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}

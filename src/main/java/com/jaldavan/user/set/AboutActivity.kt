/*
 * Shows an about screen whose back row closes it and whose two other rows open a service agreement
 * and a privacy clause through the "/main/Web" route, passing each page address as the "url"
 * extra. onCreate applies screen scaling, runs the base setup, styles the system bars, then wires
 * the click listeners, which read the binding with !! and so need it in place by then.
 */
package com.jaldavan.user.set

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.jaldavan.base.activity.MvvmBaseActivity
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel
import com.jaldavan.common.adapter.ScreenAutoAdapter
import com.jaldavan.main.utils.DoubleClickUtils
import com.jaldavan.user.R
import com.jaldavan.user.databinding.UserActivityAboutBinding
import com.gyf.immersionbar.ImmersionBar

class AboutActivity : MvvmBaseActivity<UserActivityAboutBinding, IMvvmBaseViewModel<*>>() {
    override fun onRetryBtnClick() {}
    /**
     * Returns null because this screen has no view model of its own.
     */
    override fun getViewModel(): IMvvmBaseViewModel<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_about
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun timeReceiver() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the scaling to a 375 reference width comes before
        // anything the base class builds.
        ScreenAutoAdapter.match(this,375f)
        super.onCreate(savedInstanceState)
        //沉浸式状态栏
        ImmersionBar
            .with(this)
            .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
            .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .init()
        initView()
    }

    private fun initView() {
        viewDataBinding!!.rlyBarBack.setOnClickListener {
            finish()
        }
        viewDataBinding!!.rlyAgreement.setOnClickListener {
            // Taps that DoubleClickUtils treats as repeats are dropped, so a quick second tap does
            // not open the page twice.
            if (DoubleClickUtils.isDoubleClick()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/main/Web")
                .withString("url", "http://docs.example/html/services_agreement.html").navigation()
        }
        viewDataBinding!!.rlyPrivacy.setOnClickListener {
            if (DoubleClickUtils.isDoubleClick()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/main/Web")
                .withString("url", "http://docs.example/html/privacy-clause.html").navigation()
        }
    }

}

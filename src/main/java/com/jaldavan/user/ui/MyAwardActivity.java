/*
 * Lets the user turn their prize balance into a cash-out request. On creation it fetches the
 * payout account details and the list of withdrawable amounts in parallel, and fills the header
 * and the grid from whichever reply arrives. Tapping an amount first makes sure an account exists;
 * if none does, it opens AliPaySetActivity. Otherwise it marks the tapped cell as selected, works
 * out the fee and net amount, and shows CashGetPop. Confirming in the popup checks the balance and
 * posts the cash-out request. onActivityResult writes a changed account back into aliPayInfoData
 * and the open popup.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.adapter.SCommonItemDecoration;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.views.CashGetPop;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.RecyclerMoneyAdapter;
import com.jaldavan.user.data.AliPayInfoData;
import com.jaldavan.user.data.PrizeData;
import com.jaldavan.user.databinding.UserActivityMyAwardBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAwardActivity extends MvvmBaseActivity<UserActivityMyAwardBinding, IMvvmBaseViewModel> {
    /**
     * Grid adapter of withdrawable amounts; each item's isCheck flag drives the selected look.
     */
    RecyclerMoneyAdapter moneyAdapter;
    CashGetPop cashGetPop;
    /**
     * Null until getAliPayInfo succeeds; until then amount taps and the popup's update-account
     * action do nothing.
     */
    AliPayInfoData aliPayInfoData;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_my_award;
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
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the 375-wide screen adaptation is in place before the base
        // class inflates the layout.
        com.jaldavan.common.adapter.ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
                navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
                fitsSystemWindows(true).autoDarkModeEnable(true).init();

        // initView must run first: the two request callbacks write into moneyAdapter and the
        // binding, which it sets up.
        initView();
        getAliPayInfo();
        getPayAtmInfo();
    }

    private void initData(List<PrizeData> mData) {
        moneyAdapter.setNewData(mData);
    }

    private void initView() {
        cashGetPop = CashGetPop.newInstance(this);
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.recyclerview.setHasFixedSize(true);
        // Lays the amounts out three per row.
        GridLayoutManager manager = new GridLayoutManager(com.zhouyou.http.EasyHttp.getContext(), 3);
        viewDataBinding.recyclerview.setLayoutManager(manager);

        viewDataBinding.recyclerview.addItemDecoration(SCommonItemDecoration.builder().type(RecyclerMoneyAdapter.TYPE_View).prop(40, 10, false, true).buildType().build());
        moneyAdapter = new RecyclerMoneyAdapter();
        viewDataBinding.recyclerview.setAdapter(moneyAdapter);
        moneyAdapter.addChildClickViewIds(R.id.tv_item_money);
        moneyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Guards against taps that arrive before the account request has returned or after it
            // failed.
            if (aliPayInfoData == null) {
                return;
            }
            // With no account on file, the tap opens the account setup screen and does not select
            // an amount.
            if (StringUtils.isNullString(aliPayInfoData.alipayAccount)) {
                startActivityForResult(new Intent(com.zhouyou.http.EasyHttp.getContext(), AliPaySetActivity.class),
                        GlobalData.UPDATE_ALIPAY);
                return;
            }
            setPirzeAdapterPos(position);

            //用于计算的金额
            PrizeData prizeData = (PrizeData) adapter.getData().get(position);
            // Items with nonFee == 1 are fee-free; all others use the server's serviceFee rate.
            double fee = prizeData.nonFee == 1 ? 0 : aliPayInfoData.serviceFee;
            // Drops the last character of money, and what remains must be a whole number because
            // Integer.parseInt is used below. For example, "50" followed by one suffix character
            // gives amoText "50".
            String amoText = prizeData.money.substring(0, prizeData.money.length() - 1);
            // Fee is amount times rate. With amoText "50" and serviceFee 0.05 the fee is 2.5, so
            // lastMoney is 47.5, which is shown as "47.5".
            double shouxufei = Integer.parseInt(amoText) * fee;
            double lastMoney = (Double.parseDouble(amoText) - shouxufei);


            // The account is masked by phoneAddPrivate before display; the confirm callback
            // receives the unmasked amount text.
            cashGetPop.showCashGetPop(viewDataBinding.lyContent, StringUtils.phoneAddPrivate(aliPayInfoData.alipayAccount),
                    fee, amoText, lastMoney + "", () -> {
                        // The balance is checked only when the user confirms. The popup is
                        // dismissed whether the request is sent or the insufficient-balance toast
                        // is shown.
                        if (aliPayInfoData.accountBalance >= Integer.parseInt(amoText)) {
                            applyCashOut(amoText);
                        } else {
                            DToastX.showX(getContextActivity(), "奖金余额不足");
                        }
                        cashGetPop.dismissDialog();
                    });
        });
        // The popup's update-account action reopens account setup with the current account passed
        // in as the "account" extra.
        if (cashGetPop != null) {
            cashGetPop.setOnUpdatePayClickListener(() -> {
                if (aliPayInfoData == null) {
                    return;
                }
                startActivityForResult(new Intent(com.zhouyou.http.EasyHttp.getContext(), AliPaySetActivity.class).
                        putExtra("account", aliPayInfoData.alipayAccount), GlobalData.UPDATE_ALIPAY);
                cashGetPop.dismissDialog();
            });
        }
        viewDataBinding.rlyBarRight.setOnClickListener(v -> {
            startActivity(new Intent(com.zhouyou.http.EasyHttp.getContext(), CashRecordListActivity.class));
        });
    }


    /**
     * Enforces a single selection: it sets isCheck for pos only, clears it on every other item,
     * then redraws the whole grid. A pos outside the list simply clears all selections.
     */
    void setPirzeAdapterPos(int pos) {
        if (moneyAdapter != null) {
            int size = moneyAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (i == pos) {
                    moneyAdapter.getData().get(i).isCheck = true;
                } else {
                    moneyAdapter.getData().get(i).isCheck = false;
                }
            }
            moneyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the withdrawable amounts. On failure it shows the error and switches to the content
     * view, leaving the grid as it was.
     */
    void getPayAtmInfo() {
        // All three requests in this class use the class's simple name as their cache key.
        EasyHttp.post("/user/v110/queryCashOutMoney")
                .addInterceptor(GlobalData.getHeadParam(com.zhouyou.http.EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<ArrayList<PrizeData>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(ArrayList<PrizeData> t) {
                        initData(t);
                    }
                });
    }

    /**
     * Fetches the account, balance, total bonus and fee rate, then writes them into the header and
     * the fee description.
     */
    void getAliPayInfo() {
        EasyHttp.post("/user/queryUserAliPayAccount")
                .addInterceptor(GlobalData.getHeadParam(com.zhouyou.http.EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<AliPayInfoData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(AliPayInfoData t) {
                        // Stored before the null check, so a null reply leaves aliPayInfoData null
                        // and amount taps stay disabled.
                        aliPayInfoData = t;
                        if (aliPayInfoData != null) {
                            viewDataBinding.tvTotalBonus.setText(aliPayInfoData.totalBonus);
                            viewDataBinding.tvCurMoney.setText(aliPayInfoData.accountBalance + "");
                            viewDataBinding.tvDescShouxufei.setText("·审核通过后平台将在提现金额中收取" +
                                    StringUtils.decimalToPercentage(aliPayInfoData.serviceFee) + "的手续费，其余金额");
                        }
                    }
                });
    }

    @Override
    public void timeReceiver() {
    }

    /**
     * Submits cashmoney, the amount without its suffix.
     */
    void applyCashOut(String cashmoney) {
        EasyHttp.post("/user/applyCashOut")
                .addInterceptor(GlobalData.getHeadParam(com.zhouyou.http.EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("cashOutMoney", cashmoney)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(String t) {
                        DToastX.showX(getContextActivity(), "申请成功");
                        // On success it posts a "my_data" event, opens the success screen with no
                        // type extra, and re-fetches the account so the balance on display is
                        // current.
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
                        startActivity(new Intent(com.zhouyou.http.EasyHttp.getContext(), ShowSuccessActivity.class));
                        getAliPayInfo();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on the result code, not the request code, matching
        // GlobalData.UPDATE_ALIPAY. Only a non-empty "account" extra updates the stored account
        // and the popup's masked text.
        if (resultCode == GlobalData.UPDATE_ALIPAY) {
            String tmpaccount = data.getStringExtra("account");
            if (!StringUtils.isNullString(tmpaccount)) {
                aliPayInfoData.alipayAccount = tmpaccount;
                if (cashGetPop != null) {
                    cashGetPop.updateAccount(StringUtils.phoneAddPrivate(tmpaccount));
                }
            }
        }
    }
}

/*
 * Lets the user pick a coin package from a server-loaded grid and pay for it by WeChat, Alipay or
 * account balance, then credits the coins locally. The package list fills coinAdapter and
 * preselects the first entry into coinData. The buy button opens BuyCoinPop, and its pay-type
 * callback copies coinData into payCoinData before starting one of three payment requests. Each
 * success path (Alipay handler, WeChat EventBus message, balance response) ends in
 * toUpdateCoinNum. That method reads payCoinData, updates the stored userInfo and clears
 * first-recharge bonuses in the shared coinDataList.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.recyclerview.RecyclerItemDecoration;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.AliPayCode;
import com.jaldavan.main.bean.PayResult;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.WxChatPayData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.views.BuyCoinPop;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.RecyclerCoinAdapter;
import com.jaldavan.user.data.CoinData;
import com.jaldavan.user.databinding.UserActivityCoinToAddBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/add_coin")
public class CoinToAddActivity extends MvvmBaseActivity<UserActivityCoinToAddBinding, IMvvmBaseViewModel> {

    UserDataViewModel userDataInfo;
    RecyclerCoinAdapter coinAdapter;
    BuyCoinPop buyCoinPop;
    CoinData coinData;
    /**
     * Kept apart from coinData because the user can tap another grid item while a payment is
     * pending. Crediting must use the package actually paid for.
     */
    CoinData payCoinData; // the package being paid: the coins credited after the payment are its own
    List<CoinData> coinDataList;

    private static final int SDK_PAY_FLAG = 1;
    // 支付宝
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Cost 0 means the account balance is left alone: Alipay charged the user
                        // outside the app, so only coins are added.
                        toUpdateCoinNum(0);
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));
                        startActivity(new Intent(EasyHttp.getContext(), ShowSuccessActivity.class).putExtra("type","coin"));
                    } else {
                        DToastX.showX(getApplicationContext(),"取消支付");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result
     * map is wrapped in a SDK_PAY_FLAG message for mHandler.
     */
    public void payV2(String payCode) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CoinToAddActivity.this);
                Map<String, String> result = alipay.payV2(payCode,true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_coin_to_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this,375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).fitsSystemWindows(true).autoDarkModeEnable(true)
                .init();
        // Creates the WeChat API handle that wxchatPay's response later uses to launch payment; it
        // must exist before any WeChat purchase.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initView();
        getCoinListData();
        MobclickAgent.onEvent(EasyHttp.getContext(), "coin_add");
    }


    private void initView() {
        // Reads the cached profile to show the current coin count. This line assumes a stored
        // userInfo object exists.
        userDataInfo=MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        viewDataBinding.tvCoinNumMy.setText("剩余赛事币："+userDataInfo.coinNum);
        buyCoinPop=BuyCoinPop.newInstance(this);
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.recyclerview.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(EasyHttp.getContext(), 3);
        viewDataBinding.recyclerview.setLayoutManager(mLayoutManager);

        viewDataBinding.recyclerview.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dip2px(EasyHttp.getContext(), 5),
                DensityUtils.dip2px(EasyHttp.getContext(), 5), DensityUtils.dip2px(EasyHttp.getContext(), 5), DensityUtils.dip2px(EasyHttp.getContext(), 15)));

        coinAdapter = new RecyclerCoinAdapter();
        viewDataBinding.recyclerview.setAdapter(coinAdapter);
        viewDataBinding.rlyBarRight.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            startActivity(new Intent(EasyHttp.getContext(), CoinRecordActivity.class));
        });
        // Only taps on ly_coin_content reach the child-click listener below; the shorter 100 ms
        // double-click window lets quick reselection through.
        coinAdapter.addChildClickViewIds(R.id.ly_coin_content);
        coinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (DoubleClickUtils.isDoubleClick(100)) {
                return;
            }
            setCoinAdapterPos(position);
        });
        viewDataBinding.btBuy.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // coinData stays null until the list loads with at least one item, so the button does
            // nothing before that or for an empty list.
            if (coinData != null) {
                // Re-read from storage so the popup shows the latest accountBalance, not the value
                // loaded in initView.
                userDataInfo=MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
                if(userDataInfo==null){
                    return;
                }
                if(coinDataList==null){
                    return;
                }
                // Pay types are handled as "0" WeChat, "1" Alipay and "3" balance. Any other value
                // starts no payment and leaves the popup open.
                buyCoinPop.showBuyPop(viewDataBinding.lyContent,coinData.price,userDataInfo.accountBalance+"",(payType)->{
                    payCoinData = coinData;
                    if(payType.equals("0")){
                        wxchatPay(coinData);
                        buyCoinPop.dismissDialog();
                    }else if(payType.equals("1")){
                        getAliPayInfo(coinData);
                        buyCoinPop.dismissDialog();
                    }else  if(payType.equals("3")){
                        balancePay(coinData);
                        buyCoinPop.dismissDialog();
                    }
                });
                MobclickAgent.onEvent(EasyHttp.getContext(), "coin_add_submit");
            }
        });

    }

    /**
     * Single-select: marks only the item at pos as checked and makes it coinData. A position
     * outside the list unchecks every item and leaves coinData unchanged.
     */
    void setCoinAdapterPos(int pos) {
        if (coinAdapter != null) {
            int size = coinAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (i == pos) {
                    coinAdapter.getData().get(i).isCheck = true;
                    coinData = coinAdapter.getData().get(i);
                } else {
                    coinAdapter.getData().get(i).isCheck = false;
                }
            }
            coinAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Loads the package list. On success the first entry is checked and becomes coinData, so a
     * purchase is possible without tapping an item.
     */
    void getCoinListData() {
        PostRequest postRequest = EasyHttp.post("/user/queryCoinList")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<List<CoinData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(List<CoinData> coinDataList) {
                for (int i = 0; i < coinDataList.size(); i++) {
                    if (i == 0) {
                        coinDataList.get(0).isCheck = true;
                        coinData = coinDataList.get(0);
                    } else {
                        coinDataList.get(i).isCheck = false;
                    }

                }
                // Only the first package's message feeds the alert text; an empty or blank message
                // leaves the existing text unchanged.
                if (!coinDataList.isEmpty() && !TextUtils.isEmpty(coinDataList.get(0).message)) {
                    viewDataBinding.tvCoinAlertMsg.setText(coinDataList.get(0).message);
                }
                CoinToAddActivity.this.coinDataList=coinDataList;
                coinAdapter.setNewData(CoinToAddActivity.this.coinDataList);
            }
        });


    }

    //支付宝
    void getAliPayInfo(CoinData coinData) {
        PostRequest postRequest = EasyHttp.post("/pay/aliPay")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("coinId", coinData.coinId)
                .params("coinNum", coinData.androidCoinNum + "")
                .params("coinPrice", coinData.price + "");
        postRequest.execute(new SimpleCallBack<AliPayCode>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(AliPayCode code) {
                payV2(code.aliPayCode);

            }
        });
    }

    // 微信支付
    private IWXAPI api;

    /**
     * Sticky, so a "wx_pay" result posted before this subscriber is active is still delivered.
     * Unlike the Alipay path, this one does not open ShowSuccessActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWxPayMessageValue(MessageValueEvenbus masg) {
        if (masg.message.equals("wx_pay") && masg.value.equals("0")) {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));
            toUpdateCoinNum(0);
        }
    }

    /**
     * Requests a prepaid WeChat order and copies the server's fields into a PayReq. The credit
     * happens later, in onWxPayMessageValue, not in onSuccess.
     */
    void wxchatPay(CoinData coinData) {

        PostRequest postRequest = EasyHttp.post("/pay/weChatPay")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("coinId", coinData.coinId)
                .params("coinNum", coinData.androidCoinNum + "")
                .params("coinPrice", coinData.price + "");
        postRequest.execute(new SimpleCallBack<WxChatPayData>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(WxChatPayData data) {
                PayReq request = new PayReq();
                request.appId = data.appid;
                request.partnerId = data.partnerid;
                request.prepayId = data.prepayid;
                // Fixed package value sent with every WeChat pay request; the other fields come
                // from the server.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.noncestr;
                request.timeStamp = data.timestamp;
                request.sign = data.sign;
                api.sendReq(request);
            }
        });


    }

    //余额支付
    void balancePay(CoinData coinData) {
        PostRequest postRequest = EasyHttp.post("/pay/balancePay")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .params("coinId", coinData.coinId)
                .params("coinNum", coinData.androidCoinNum + "")
                .params("coinPrice", coinData.price + "");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(String data) {
                toUpdateCoinNum(coinData.price);
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));
                startActivity(new Intent(EasyHttp.getContext(), ShowSuccessActivity.class).putExtra("type","coin"));
            }
        });

    }

    /**
     * Credits payCoinData's coins plus its first-recharge bonus and subtracts cost from the
     * balance only when cost > 0. For example, coinNum 10 with androidCoinNum 60 and bonus 6
     * becomes 76. Nothing happens if no payment was chosen.
     */
    void toUpdateCoinNum(double cost) {
        if(payCoinData==null){
            return;
        }
        //扣除余额
        if (cost > 0) {
            userDataInfo.accountBalance = userDataInfo.accountBalance - cost;
        }
        // Must run before the loop below: payCoinData is one of the coinDataList objects, so
        // clearing first would zero its bonus before it is counted.
        userDataInfo.coinNum = userDataInfo.coinNum + payCoinData.androidCoinNum+payCoinData.firstRechargeGiveCoinNum;
        //设置首冲 信息为null
        if(coinDataList!=null){
            // After any purchase, every package loses its first-recharge bonus and message, so a
            // second purchase in this screen credits no bonus.
            for (CoinData data : coinDataList) {
                data.firstRechargeMessage=null;
                data.firstRechargeGiveCoinNum=0;
            }
        }
        //修改列表首冲信息
        coinAdapter.notifyDataSetChanged();

        // Persists the updated profile so later reads of "userInfo", including the buy button's,
        // see the new coin count and balance.
        MmkvHelper.getInstance().putObject("userInfo",userDataInfo);
        viewDataBinding.tvCoinNumMy.setText("剩余赛事币："+userDataInfo.coinNum);

    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}

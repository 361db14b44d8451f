/*
 * Shows the user's tickets, or a team card footer when tabType is 1, and lets the user buy either
 * one through popups. Arguments are read on first visibility. initView then builds the list and
 * the popups and calls initNetData, which shows the loading state and fetches either the card or
 * the ticket list. A confirmed popup calls buyTicketData or buyTeamCardData; on success these
 * clear ticketType, reload, post an event and refresh user info. A non-empty ticketType argument
 * makes a successful load open a buy popup on its own: the card popup for "100", the matching
 * ticket popup for other values.
 */
package com.jaldavan.user.ui.tickets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.ClanCardData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.BuyTeamCardPop;
import com.jaldavan.main.views.BuyTicketPop;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.TicketAdapter;
import com.jaldavan.user.data.TicketData;
import com.jaldavan.user.databinding.UserActivityTicketsBinding;
import com.jaldavan.user.databinding.UserViewTeamCardBinding;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketsFragment extends MvvmLazyFragment<UserActivityTicketsBinding, IMvvmBaseViewModel>{

    /**
     * coinNum starts at 0 and keeps its last value whenever no stored user info is found.
     */
    int tabType,coinNum = 0;

    /**
     * Preselect key taken from the arguments; purchase success sets it to null, so later reloads
     * stop opening a popup on their own.
     */
    String ticketType;

    List<TicketData> ticketDataList;

    TicketAdapter ticketAdapter;
    UserViewTeamCardBinding binding;

    UserDataViewModel userDataInfo;

    /**
     * Stores tabType and ticketType in the arguments; initData reads them back on first
     * visibility.
     */
    public static TicketsFragment newInstance(int tabType,String ticketType) {
        Bundle args = new Bundle();
        TicketsFragment fragment = new TicketsFragment();
        args.putInt("tabType", tabType);
        args.putString("ticketType",ticketType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
            ticketType = getArguments().getString("ticketType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_tickets;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns no view model; this fragment makes its network calls directly with EasyHttp.
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initData has to run before initView, because both the footer choice and initNetData's
        // branch depend on tabType.
        initData();
        initView();
    }

    private View getTeamCardView() {

        // Inflating against the list with attachToParent false gives the view the list's layout
        // params; it is attached only when it is added as the footer.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.user_view_team_card, viewDataBinding.recyclerview, false);

        return binding.getRoot();
    }

    BuyTeamCardPop buyTeamCardPop;
    /**
     * Loads the user's team card and fills the footer views. It relies on binding being set by
     * getTeamCardView, which initView calls only for tabType 1, the same case in which initNetData
     * calls this method.
     */
    public void getTeamCard(){

        PostRequest request = EasyHttp.post("/user/queryUserClanCard")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()));

        request.execute(new SimpleCallBack<ClanCardData>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showX(getContext(), e.getMessage());
                showContent();
            }

            @Override
            public void onSuccess(ClanCardData baseBean) {
                showContent();

                //设置门票
                CommonBindingAdapters.loadImage(binding.ivTicket, baseBean.cardImg);
                binding.tvTicketName.setText(baseBean.cardName);
                binding.tvDesc.setText(baseBean.summary);
                binding.tvTicketNum.setText("持有数量 "+baseBean.cardNum);

                // Opens the card buy popup on its own when the fragment was opened with ticketType
                // "100". A purchase sets ticketType to null, so later reloads skip this branch.
                if (!TextUtils.isEmpty( ticketType) && ticketType.equals( "100")){
                    userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
                    if (userDataInfo != null) {
                        coinNum = userDataInfo.coinNum;
                    }

                    // buyTeamCardPop is created in initView before any fetch starts, so it is
                    // already set when this callback runs.
                    buyTeamCardPop.showBuyPop(viewDataBinding.lyContent,
                            baseBean.cardName, baseBean.cardImg, "", baseBean.cardPrice, baseBean.originalPrice,
                            coinNum, (ticketNum, payTotal) -> {
                                buyTeamCardPop.dismissDialog();
                                buyTeamCardPop.initData();

                                // Both values are turned into strings by concatenation; for
                                // example, a count of 3 becomes "3".
                                buyTeamCardData(payTotal + "", ticketNum + "");
                            });

                }

                // The click listener is set again on every successful load and captures that
                // load's baseBean, so the popup shows the latest card data.
                binding.tvTicketBuy.setOnClickListener(v->{
                    // Ignores the tap when DoubleClickUtils reports a rapid repeat.
                    if (DoubleClickUtils.isDoubleClick()) return;
                    userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
                    if (userDataInfo != null) {
                        coinNum = userDataInfo.coinNum;
                    }

                    buyTeamCardPop.showBuyPop(viewDataBinding.lyContent,
                            baseBean.cardName, baseBean.cardImg, "", baseBean.cardPrice, baseBean.originalPrice,
                            coinNum, (ticketNum, payTotal) -> {
                                buyTeamCardPop.dismissDialog();
                                buyTeamCardPop.initData();

                                buyTeamCardData(payTotal + "", ticketNum + "");
                            });
                });
            }
        });
    }

    //购买门票
    BuyTicketPop buyTicketPop;
    /**
     * Creates both popups, the list and its adapter, adds the footer for tabType 1, installs the
     * load-state wrapper and only then starts the first fetch, because the fetch callbacks use the
     * popups.
     */
    private void initView() {
        buyTicketPop = BuyTicketPop.newInstance(getContext());
        buyTeamCardPop = BuyTeamCardPop.newInstance(getContext());

        viewDataBinding.recyclerview.setHasFixedSize(true);
        viewDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ticketAdapter = new TicketAdapter();
        viewDataBinding.recyclerview.setAdapter(ticketAdapter);

        if (tabType == 1){
            ticketAdapter.addFooterView(getTeamCardView());
        }

        setLoadSir(viewDataBinding.recyclerview);
        initNetData();

        // Only taps on the buy button inside an item reach the child click listener below.
        ticketAdapter.addChildClickViewIds(R.id.tv_ticket_buy);
        ticketAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
            if (userDataInfo != null){
                coinNum = userDataInfo.coinNum;
            }
            // The ticket shown is read from the adapter data at the tapped position at the moment
            // the popup opens.
            buyTicketPop.showBuyPop(viewDataBinding.lyContent, ticketAdapter.getData().get(position).ticketName, ticketAdapter.getData().get(position).imgUrl,
                    ticketAdapter.getData().get(position).ticketDescribe, ticketAdapter.getData().get(position).price, coinNum, (ticketNum, payTotal) -> {
                        buyTicketPop.dismissDialog();
                        buyTicketPop.initData();

                        // The row is looked up again when the purchase is confirmed, using the
                        // data the adapter holds at that time.
                        buyTicketData(payTotal + "",ticketNum+"", ticketAdapter.getData().get(position).ticketType);

                    });
        });
    }

    /**
     * Opens the buy popup for the first ticket whose ticketType matches. When none match, curPos
     * stays 0 and the first ticket is shown; for types "3","7","9" and key "7", curPos is 1.
     * Precondition: the list is non-empty.
     */
    void setBuyCurPos(String ticketType){
        int curPos = 0;

        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        if (userDataInfo != null){
            coinNum = userDataInfo.coinNum;
        }

        for (int i = 0, size = ticketAdapter.getData().size(); i < size; i++) {
            // equals is called on each item's ticketType, so every item needs a non-null
            // ticketType.
            if (ticketAdapter.getData().get(i).ticketType.equals(ticketType)){
                curPos = i;
                break;
            }
        }

        // Copied into an effectively final local so the lambda can capture it.
        int finalCurPos = curPos;
        buyTicketPop.showBuyPop(viewDataBinding.lyContent, ticketAdapter.getData().get( curPos).ticketName, ticketAdapter.getData().get( curPos).imgUrl,
                ticketAdapter.getData().get( curPos).ticketDescribe, ticketAdapter.getData().get( curPos).price, coinNum, (ticketNum, payTotal) -> {
                    buyTicketPop.dismissDialog();
                    buyTicketPop.initData();

                    buyTicketData(payTotal + "",ticketNum+"", ticketAdapter.getData().get(finalCurPos).ticketType);

                });
    }

    /**
     * Posts payTotal, ticketNum and ticketType as form params. On failure it shows the error and
     * leaves the loading state; on success it reloads the data.
     */
    void buyTicketData(String payTotal,String ticketNum,String ticketType){
        PostRequest request = EasyHttp.post("/user/buyTicket")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .params("payTotal", payTotal)
                .params("ticketNum",ticketNum)
                .params("ticketType", ticketType);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(String baseBean) {
                // Clearing ticketType before initNetData keeps the reload from opening the buy
                // popup again.
                TicketsFragment.this.ticketType = null;
                initNetData();
                // Posts a my_data event on the default EventBus so subscribers can refresh.
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));

                DToastX.showX(getContextActivity(), "兑换成功");
                LoginUtils.getUserDataUpdata(getContext());//获取用户信息
            }
        });
    }

    //购买战队卡
    void buyTeamCardData(String payTotal,String ticketNum){
        // Sends the card count as cardNum; its success path matches buyTicketData's, clearing
        // ticketType and reloading.
        PostRequest request = EasyHttp.post("/user/buyCard")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .params("cardNum",ticketNum);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(String baseBean) {
                TicketsFragment.this.ticketType = null;
                initNetData();
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));

                DToastX.showX(getContextActivity(), "兑换成功");
                LoginUtils.getUserDataUpdata(getContext());//获取用户信息
            }
        });
    }

    /**
     * Shows the loading state, then picks the endpoint by tab: 1 loads the team card, any other
     * value loads the ticket list. Both fetches call showContent on success and on error.
     */
    void initNetData(){
        showLoading();
        if (tabType == 1){
            getTeamCard();
        }else{
            getTicketData();
        }
    }

    //获取门票数据
    void getTicketData(){
        // The cacheKey is the class simple name, which every request in this fragment shares.
        PostRequest request = EasyHttp.post("/user/queryUserTicket")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()));

        request.execute(new SimpleCallBack<List<TicketData>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(List<TicketData> ticketData) {
                // The list is kept in a field as well as given to the adapter.
                ticketDataList = ticketData;

                ticketAdapter.setNewData(ticketDataList);
                showContent();

                //门票兑换页面处理
                if (!TextUtils.isEmpty(ticketType) && !ticketType.equals("100")){
                    // Runs only for a non-empty ticketType other than "100", which the team card
                    // path handles. Types 7, 8 and 9 log the team analytics event; every other
                    // type logs the personal one.
                    setBuyCurPos(ticketType);

                    if (ticketType.equals("7") || ticketType.equals("8") || ticketType.equals("9")){
                        //友盟统计门票兑换
                        MobclickAgent.onEvent(getContext(), "ticket_buy_team");
                    }else{
                        //友盟统计门票兑换
                        MobclickAgent.onEvent(getContext(), "ticket_buy_personal");
                    }
                }
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }
}

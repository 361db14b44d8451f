package com.jaldavan.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of every page. onCreate sets the layout's binding as content and attaches the view model;
 * once the subclass's onCreate is done (onPostCreate) the page subscribes to EventBus (when it
 * has @Subscribe methods) and to the minute tick that calls timeReceiver(). onDestroy undoes it.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends AppCompatActivity implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    private LoadStateLayout loadState;
    private BroadcastReceiver tickReceiver;

    protected abstract int getLayoutId();

    /**
     * The binding variable that receives the view model; 0 for none.
     */
    protected abstract int getBindingVariable();

    /**
     * The page's view model, or null when it has none.
     */
    protected abstract VM getViewModel();

    /**
     * Called when the empty or failure message is tapped.
     */
    protected abstract void onRetryBtnClick();

    /**
     * Called every minute while the page exists.
     */
    public abstract void timeReceiver();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            viewDataBinding.executePendingBindings();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // The page receives no events.
            }
        }
        if (tickReceiver == null) {
            tickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    timeReceiver();
                }
            };
            registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tickReceiver != null) {
            unregisterReceiver(tickReceiver);
            tickReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (viewModel != null) {
            viewModel.detachUi();
        }
        AppManager.getInstance().removeActivity(this);
    }

    public Activity getContextActivity() {
        return this;
    }

    /**
     * The view that the loading, empty and failure states cover. Without it they cover the whole
     * layout.
     */
    public void setLoadSir(View target) {
        loadState = LoadStateLayout.wrap(target, this::onRetryBtnClick);
    }

    private LoadStateLayout loadState() {
        if (loadState == null && viewDataBinding != null) {
            setLoadSir(viewDataBinding.getRoot());
        }
        return loadState;
    }

    @Override
    public void showContent() {
        if (loadState != null) {
            loadState.showContent();
        }
    }

    @Override
    public void showLoading() {
        if (loadState() != null) {
            loadState.showLoading();
        }
    }

    @Override
    public void showEmpty() {
        if (loadState() != null) {
            loadState.showEmpty();
        }
    }

    @Override
    public void showFailure(String message) {
        if (loadState() != null) {
            loadState.showFailure(message);
        }
    }
}

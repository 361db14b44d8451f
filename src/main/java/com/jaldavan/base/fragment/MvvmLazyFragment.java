package com.jaldavan.base.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.base.activity.LoadStateLayout;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of every tab page. The layout is inflated and the view model attached on the first
 * onCreateView; the view is kept and handed out again when a pager re-attaches the fragment. The
 * first onResume (pagers resume only the current tab) runs onFragmentFirstVisible(), and only
 * then does the page subscribe to EventBus and to the minute tick that calls timeReceiver(), so
 * neither reaches a page that is not set up. onDestroy undoes it.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends Fragment implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    private LoadStateLayout rootState;
    private LoadStateLayout loadState;
    private boolean firstVisibleDone;
    private BroadcastReceiver tickReceiver;
    private Context tickContext;

    public abstract int getLayoutId();

    /**
     * The binding variable that receives the view model; 0 for none.
     */
    public abstract int getBindingVariable();

    /**
     * The page's view model, or null when it has none.
     */
    protected abstract VM getViewModel();

    /**
     * Called when the empty or failure message is tapped.
     */
    protected abstract void onRetryBtnClick();

    /**
     * Called every minute once the page has been visible.
     */
    public abstract void timeReceiver();

    /**
     * Runs once, when the page is first shown.
     */
    protected void onFragmentFirstVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewDataBinding == null) {
            viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootState = LoadStateLayout.wrap(viewDataBinding.getRoot(), this::onRetryBtnClick);
            viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.attachUi(this);
            }
            if (getBindingVariable() > 0) {
                viewDataBinding.setVariable(getBindingVariable(), viewModel);
                viewDataBinding.executePendingBindings();
            }
        } else if (rootState.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootState.getParent()).removeView(rootState);
        }
        return rootState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstVisibleDone) {
            return;
        }
        firstVisibleDone = true;
        onFragmentFirstVisible();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // The page receives no events.
        }
        tickContext = requireContext().getApplicationContext();
        tickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                timeReceiver();
            }
        };
        tickContext.registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tickReceiver != null) {
            tickContext.unregisterReceiver(tickReceiver);
            tickReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (viewModel != null) {
            viewModel.detachUi();
        }
    }

    public Activity getContextActivity() {
        return getActivity();
    }

    /**
     * The view that the loading, empty and failure states cover. Without it they cover the whole
     * page.
     */
    public void setLoadSir(View target) {
        loadState = LoadStateLayout.wrap(target, this::onRetryBtnClick);
    }

    private LoadStateLayout loadState() {
        return loadState != null ? loadState : rootState;
    }

    @Override
    public void showContent() {
        if (loadState() != null) {
            loadState().showContent();
        }
    }

    @Override
    public void showLoading() {
        if (loadState() != null) {
            loadState().showLoading();
        }
    }

    @Override
    public void showEmpty() {
        if (loadState() != null) {
            loadState().showEmpty();
        }
    }

    @Override
    public void showFailure(String message) {
        if (loadState() != null) {
            loadState().showFailure(message);
        }
    }
}

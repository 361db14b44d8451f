/*
 * Declares the views and the view-model slot for the match record item layout. inflate creates a
 * binding from R.layout.home_item_match_record, and bind attaches one to an existing view of that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated variants. A subclass stores the model through setViewModel; getViewModel only
 * reads it back, and it may be null.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.jaldavan.home.matchlist.MatchDataViewModel;

public abstract class HomeItemMatchRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContentTag;

  @NonNull
  public final RelativeLayout rlyItemView;

  @NonNull
  public final TextView tvGameBelong;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvTagGameStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Read by the subclass's binding pass; null until setViewModel is called, and it can be set back
   * to null.
   */
  @Bindable
  protected MatchDataViewModel mViewModel;

  /**
   * Seven views are passed in alphabetical field order; _localFieldCount gives the number of
   * observable fields the base class should watch.
   */
  protected HomeItemMatchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContentTag, RelativeLayout rlyItemView, TextView tvGameBelong,
      TextView tvMatchName, TextView tvTagGameStatus, TextView tvTime, TextView tvTimeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContentTag = lyContentTag;
    this.rlyItemView = rlyItemView;
    this.tvGameBelong = tvGameBelong;
    this.tvMatchName = tvMatchName;
    this.tvTagGameStatus = tvTagGameStatus;
    this.tvTime = tvTime;
    this.tvTimeDate = tvTimeDate;
  }

  /**
   * The implementation must store the model, mark the binding dirty and request a rebind so the
   * views pick up the new values.
   */
  public abstract void setViewModel(@Nullable MatchDataViewModel viewModel);

  @Nullable
  public MatchDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeItemMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<HomeItemMatchRecordBinding>inflateInternal(inflater, R.layout.home_item_match_record, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<HomeItemMatchRecordBinding>inflateInternal(inflater, R.layout.home_item_match_record, null, false, component);
  }

  public static HomeItemMatchRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMatchRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a home_item_match_record layout.
    return (HomeItemMatchRecordBinding)bind(component, view, R.layout.home_item_match_record);
  }
}

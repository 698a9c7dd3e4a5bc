/*
 * Declares the data-binding holder for the buy_tickets_fragment layout: a tickets RecyclerView, a
 * buy-info area with a price label and price text, a buy button, an included loading-state
 * binding, and the BuyTicketsViewModel that the layout reads. Every inflate and bind overload
 * passes that layout id to ViewDataBinding, using DataBindingUtil's default component unless the
 * caller passes one. Setting the model is left to the abstract setViewModel, while getViewModel
 * only reads the protected mViewModel field.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel;

public abstract class BuyTicketsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonBuy;

  @NonNull
  public final ConstraintLayout buyInfo;

  /**
   * A separate binding for the included loading-state layout, not a single view.
   */
  @NonNull
  public final LoadingStateBinding loading;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textPriceLabel;

  @NonNull
  public final RecyclerView ticketsList;

  @Bindable
  protected BuyTicketsViewModel mViewModel;

  /**
   * Protected, so instances come only from a subclass; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and each view field is set once here.
   */
  protected BuyTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonBuy, ConstraintLayout buyInfo, LoadingStateBinding loading,
      AppCompatTextView textPrice, AppCompatTextView textPriceLabel, RecyclerView ticketsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuy = buttonBuy;
    this.buyInfo = buyInfo;
    this.loading = loading;
    this.textPrice = textPrice;
    this.textPriceLabel = textPriceLabel;
    this.ticketsList = ticketsList;
  }

  /**
   * This class holds no logic for applying a model to the views; the annotation allows a null
   * model.
   */
  public abstract void setViewModel(@Nullable BuyTicketsViewModel viewModel);

  @Nullable
  public BuyTicketsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument tells inflateInternal which binding type the caller expects for
    // buy_tickets_fragment.
    return ViewDataBinding.<BuyTicketsFragmentBinding>inflateInternal(inflater, R.layout.buy_tickets_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching means the views are not attached and get no layout
    // params from a parent.
    return ViewDataBinding.<BuyTicketsFragmentBinding>inflateInternal(inflater, R.layout.buy_tickets_fragment, null, false, component);
  }

  public static BuyTicketsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyTicketsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from buy_tickets_fragment; the layout id tells
    // the library which binding to create for it.
    return (BuyTicketsFragmentBinding)bind(component, view, R.layout.buy_tickets_fragment);
  }
}

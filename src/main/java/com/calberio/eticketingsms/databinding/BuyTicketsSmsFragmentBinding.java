/*
 * Gives a screen typed access to the SMS ticket purchase layout: the included loading binding and
 * the tickets RecyclerView as final fields, the bound view model, and factories that inflate or
 * bind that layout. The constructor takes both views from its subclass, which has already located
 * them in the inflated tree.
 */
package com.calberio.eticketingsms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.eticketingsms.R;
import com.calberio.eticketingsms.ui.home.EticketingSmsHomeViewModel;

/**
 * Data binding for buy_tickets_sms_fragment; subclasses implement setViewModel and push the
 * view model's state into the list, the loading include and the error include.
 */
public abstract class BuyTicketsSmsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmsLoadingStateBinding loading;

  @NonNull
  public final RecyclerView ticketsList;

  @Bindable
  protected EticketingSmsHomeViewModel mViewModel;

  protected BuyTicketsSmsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmsLoadingStateBinding loading, RecyclerView ticketsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.ticketsList = ticketsList;
  }

  public abstract void setViewModel(@Nullable EticketingSmsHomeViewModel viewModel);

  @Nullable
  public EticketingSmsHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BuyTicketsSmsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // ones, and all of them load buy_tickets_sms_fragment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketsSmsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyTicketsSmsFragmentBinding>inflateInternal(inflater, R.layout.buy_tickets_sms_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BuyTicketsSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketsSmsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return ViewDataBinding.<BuyTicketsSmsFragmentBinding>inflateInternal(inflater, R.layout.buy_tickets_sms_fragment, null, false, component);
  }

  public static BuyTicketsSmsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyTicketsSmsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is called with this layout id, and its result is cast to this type.
    return (BuyTicketsSmsFragmentBinding)bind(component, view, R.layout.buy_tickets_sms_fragment);
  }
}

/*
 * Gives typed access to the SMS product row layout. It keeps the bound product and leaves
 * setProduct to the subclass, which writes the product into the views. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout id, and bind casts what the inherited
 * lookup returns for that id. The overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts.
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

import com.calberio.eticketingsms.R;
import com.calberio.eticketingsms.ui.model.SmsItem;

/**
 * Data binding for buy_ticket_sms_item: one product row driven by the product variable.
 */
public abstract class BuyTicketSmsItemBinding extends ViewDataBinding {

  @Bindable
  protected SmsItem.SmsItemProduct mProduct;

  protected BuyTicketSmsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProduct(@Nullable SmsItem.SmsItemProduct product);

  @Nullable
  public SmsItem.SmsItemProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static BuyTicketSmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketSmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyTicketSmsItemBinding>inflateInternal(inflater, R.layout.buy_ticket_sms_item, root, attachToRoot, component);
  }

  @NonNull
  public static BuyTicketSmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketSmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated row is returned unattached, and the caller adds it to a
    // container itself.
    return ViewDataBinding.<BuyTicketSmsItemBinding>inflateInternal(inflater, R.layout.buy_ticket_sms_item, null, false, component);
  }

  public static BuyTicketSmsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyTicketSmsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound against buy_ticket_sms_item and the result cast to this type.
    return (BuyTicketSmsItemBinding)bind(component, view, R.layout.buy_ticket_sms_item);
  }
}

/*
 * Declares the typed binding for a single help-row layout. It holds one SmsItemHelp variable. Its
 * static factories either inflate buy_tickets_sms_help_button or attach to a view already inflated
 * from it. Every path resolves through the data-binding mapper to a concrete subclass, which
 * implements setItem and writes the item's icon and title into the row.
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
 * Data binding for buy_tickets_sms_help_button: one help row driven by the item variable.
 */
public abstract class BuyTicketsSmsHelpButtonBinding extends ViewDataBinding {

  /**
   * Read by getItem and written by the subclass's setItem, which also marks the binding dirty.
   */
  @Bindable
  protected SmsItem.SmsItemHelp mItem;

  protected BuyTicketsSmsHelpButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can record a dirty bit and schedule a rebind along with
   * storing the value.
   */
  public abstract void setItem(@Nullable SmsItem.SmsItemHelp item);

  @Nullable
  public SmsItem.SmsItemHelp getItem() {
    return mItem;
  }

  @NonNull
  public static BuyTicketsSmsHelpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketsSmsHelpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyTicketsSmsHelpButtonBinding>inflateInternal(inflater, R.layout.buy_tickets_sms_help_button, root, attachToRoot, component);
  }

  @NonNull
  public static BuyTicketsSmsHelpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyTicketsSmsHelpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BuyTicketsSmsHelpButtonBinding>inflateInternal(inflater, R.layout.buy_tickets_sms_help_button, null, false, component);
  }

  /**
   * Wraps a view already inflated from buy_tickets_sms_help_button; the cast relies on the mapper
   * returning this type for that layout id.
   */
  public static BuyTicketsSmsHelpButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyTicketsSmsHelpButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuyTicketsSmsHelpButtonBinding)bind(component, view, R.layout.buy_tickets_sms_help_button);
  }
}

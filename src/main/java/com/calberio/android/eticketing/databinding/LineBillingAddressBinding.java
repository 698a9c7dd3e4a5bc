/*
 * Gives callers a typed handle on the line_billing_address layout and its one String variable.
 * Every inflate and bind overload ends in ViewDataBinding with that layout id, and the short forms
 * fill in DataBindingUtil's default component. The text goes in through setText, which the
 * concrete subclass implements, and reaches the view only on the next rebind, so the view can
 * still show the old value right after setText returns.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Data binding for line_billing_address: one line of the billing address.
 */
public abstract class LineBillingAddressBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setText. The subclass writes it and reads it while binding, and
   * getText returns it; it is null until first set.
   */
  @Bindable
  protected java.lang.String mText;

  protected LineBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  /**
   * With attachToRoot true the new view is also added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LineBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineBillingAddressBinding>inflateInternal(inflater, R.layout.line_billing_address, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the returned root view is detached and the caller has to add it
   * to a hierarchy.
   */
  @NonNull
  public static LineBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LineBillingAddressBinding>inflateInternal(inflater, R.layout.line_billing_address, null, false, component);
  }

  /**
   * The view must come from line_billing_address, because the binding found for it is cast to this
   * type.
   */
  public static LineBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineBillingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LineBillingAddressBinding)bind(component, view, R.layout.line_billing_address);
  }
}

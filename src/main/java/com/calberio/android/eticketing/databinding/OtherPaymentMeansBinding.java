/*
 * Declares a binding for the other_payment_means layout that has no view fields, only the root,
 * and one bindable Boolean telling whether this choice is selected; a subclass implements its
 * setter. The static inflate and bind methods pass R.layout.other_payment_means to ViewDataBinding
 * so the matching binding is built over the inflated view.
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
 * Data binding for other_payment_means: the choice to pay with a card not saved yet.
 */
public abstract class OtherPaymentMeansBinding extends ViewDataBinding {
  /**
   * A nullable Boolean; the subclass treats null as not selected.
   */
  @Bindable
  protected java.lang.Boolean mOtherPaymentMeansSelected;

  /**
   * No views are passed in; the root is the only view, and the subclass keeps it.
   */
  protected OtherPaymentMeansBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the value and schedules a rebind; the view state changes on the next pass, not during
   * the call.
   */
  public abstract void setOtherPaymentMeansSelected(@Nullable java.lang.Boolean otherPaymentMeansSelected);

  @Nullable
  public java.lang.Boolean getOtherPaymentMeansSelected() {
    return mOtherPaymentMeansSelected;
  }

  @NonNull
  public static OtherPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherPaymentMeansBinding>inflateInternal(inflater, R.layout.other_payment_means, root, attachToRoot, component);
  }

  @NonNull
  public static OtherPaymentMeansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OtherPaymentMeansBinding>inflateInternal(inflater, R.layout.other_payment_means, null, false, component);
  }

  /**
   * Expects the root of an inflated other_payment_means layout.
   */
  public static OtherPaymentMeansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherPaymentMeansBinding bind(@NonNull View view, @Nullable Object component) {
    return (OtherPaymentMeansBinding)bind(component, view, R.layout.other_payment_means);
  }
}

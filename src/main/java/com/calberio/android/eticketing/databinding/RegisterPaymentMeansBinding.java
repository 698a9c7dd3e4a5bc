/*
 * Declares the binding contract for register_payment_means. It holds a nullable Boolean
 * displayOneClick, which is set through the abstract setDisplayOneClick and read back with
 * getDisplayOneClick, and it exposes no views as fields. Callers inflate the layout with one of
 * the inflate overloads or wrap an inflated view with bind. The overloads that take no component
 * pass DataBindingUtil's default component.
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
 * Data binding for register_payment_means: the box to save the card for later payments,
 * shown while displayOneClick is true.
 */
public abstract class RegisterPaymentMeansBinding extends ViewDataBinding {
  /**
   * Boxed, so it can hold null as well as true or false; a caller that unboxes the getter's result
   * has to handle null.
   */
  @Bindable
  protected java.lang.Boolean mDisplayOneClick;

  protected RegisterPaymentMeansBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDisplayOneClick(@Nullable java.lang.Boolean displayOneClick);

  @Nullable
  public java.lang.Boolean getDisplayOneClick() {
    return mDisplayOneClick;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static RegisterPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes an explicit binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static RegisterPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterPaymentMeansBinding>inflateInternal(inflater, R.layout.register_payment_means, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterPaymentMeansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RegisterPaymentMeansBinding>inflateInternal(inflater, R.layout.register_payment_means, null, false, component);
  }

  /**
   * Expects a view that was inflated from register_payment_means.
   */
  public static RegisterPaymentMeansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterPaymentMeansBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterPaymentMeansBinding)bind(component, view, R.layout.register_payment_means);
  }
}

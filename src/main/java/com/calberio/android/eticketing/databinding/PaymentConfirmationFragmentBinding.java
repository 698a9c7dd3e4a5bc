/*
 * Declares the payment_confirmation_fragment binding: an included loading-state binding, a
 * WebView, and a bindable nullable Boolean for the loading state, whose setter a subclass
 * implements. The static inflate and bind methods pass R.layout.payment_confirmation_fragment to
 * ViewDataBinding so the matching binding is built over the inflated views.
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
 * Data binding for payment_confirmation_fragment: the payment page under a loading state.
 */
public abstract class PaymentConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * This is the included layout's own binding rather than a plain view, so values can be pushed
   * into it.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loading;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Passed on to the loading binding unchanged, null included.
   */
  @Bindable
  protected java.lang.Boolean mIsLoading;

  /**
   * Receives the included binding and the WebView, already built from the mapped slots.
   */
  protected PaymentConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loading,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.webView = webView;
  }

  /**
   * Marks the value dirty and schedules a rebind; the loading binding receives it on the next
   * pass.
   */
  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static PaymentConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentConfirmationFragmentBinding>inflateInternal(inflater, R.layout.payment_confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PaymentConfirmationFragmentBinding>inflateInternal(inflater, R.layout.payment_confirmation_fragment, null, false, component);
  }

  /**
   * Expects the root view of an inflated payment_confirmation_fragment layout.
   */
  public static PaymentConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentConfirmationFragmentBinding)bind(component, view, R.layout.payment_confirmation_fragment);
  }
}

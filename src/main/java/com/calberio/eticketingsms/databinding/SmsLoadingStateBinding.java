/*
 * Declares the typed binding for the loading layout. It holds one nullable Boolean, isLoading. Its
 * static factories inflate sms_loading_state or wrap a view already inflated from it. Each path
 * resolves through the data-binding mapper to a concrete subclass, which passes the flag to a
 * show/hide adapter on the root.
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

/**
 * Data binding for sms_loading_state: shown while isLoading is true.
 */
public abstract class SmsLoadingStateBinding extends ViewDataBinding {

  /**
   * A boxed Boolean, so it may be null; the concrete binding unboxes it with null read as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected SmsLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind after storing the
   * value.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static SmsLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsLoadingStateBinding>inflateInternal(inflater, R.layout.sms_loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static SmsLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmsLoadingStateBinding>inflateInternal(inflater, R.layout.sms_loading_state, null, false, component);
  }

  public static SmsLoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsLoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this type for the loading layout id.
    return (SmsLoadingStateBinding)bind(component, view, R.layout.sms_loading_state);
  }
}

/*
 * This abstract binding for the remaining_time layout exposes its value TextView and the
 * ObservableLong it displays. Every static inflate and bind entry point resolves to
 * R.layout.remaining_time, and the ones without a component use the default binding component. The
 * concrete subclass supplies setContractRemainingTime and all the rebind logic.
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
 * Data binding for remaining_time: the countdown of a ticket in use, following
 * contractRemainingTime (seconds).
 */
public abstract class RemainingTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView remainingTimeValue;

  /**
   * The field is kept here so getContractRemainingTime can return it, but only the subclass setter
   * writes it.
   */
  @Bindable
  protected androidx.databinding.ObservableLong mContractRemainingTime;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch. It is passed
   * straight to ViewDataBinding.
   */
  protected RemainingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView remainingTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingTimeValue = remainingTimeValue;
  }

  /**
   * Implementations must store the value, mark the binding dirty and request a rebind. The getter
   * here only reads the field.
   */
  public abstract void setContractRemainingTime(@Nullable androidx.databinding.ObservableLong contractRemainingTime);

  @Nullable
  public androidx.databinding.ObservableLong getContractRemainingTime() {
    return mContractRemainingTime;
  }

  @NonNull
  public static RemainingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates remaining_time and returns its binding. With attachToRoot false,
    // root only supplies layout params.
    return ViewDataBinding.<RemainingTimeBinding>inflateInternal(inflater, R.layout.remaining_time, root, attachToRoot, component);
  }

  @NonNull
  public static RemainingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned view is detached.
    return ViewDataBinding.<RemainingTimeBinding>inflateInternal(inflater, R.layout.remaining_time, null, false, component);
  }

  public static RemainingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemainingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated view. The cast assumes the view was inflated from
    // remaining_time.
    return (RemainingTimeBinding)bind(component, view, R.layout.remaining_time);
  }
}

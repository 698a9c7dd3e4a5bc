/*
 * Wraps the available_taxi_fragment layout in a typed binding, either by inflating a new tree or
 * by binding a view that already exists. Each overload lacking a component argument forwards
 * DataBindingUtil's default component, and the overloads that take one pass the layout resource to
 * ViewDataBinding.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;

/**
 * Data binding for available_taxi_fragment, a layout with no variables.
 */
public abstract class AvailableTaxiFragmentBinding extends ViewDataBinding {
  protected AvailableTaxiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters and
    // the caller attaches the view later.
    return ViewDataBinding.<AvailableTaxiFragmentBinding>inflateInternal(inflater, R.layout.available_taxi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<AvailableTaxiFragmentBinding>inflateInternal(inflater, R.layout.available_taxi_fragment, null, false, component);
  }

  public static AvailableTaxiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableTaxiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding for this layout id to be this type.
    return (AvailableTaxiFragmentBinding)bind(component, view, R.layout.available_taxi_fragment);
  }
}

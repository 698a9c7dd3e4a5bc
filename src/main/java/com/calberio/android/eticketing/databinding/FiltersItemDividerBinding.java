/*
 * Declares the binding type for the filters_item_divider layout, which binds no variables. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.filters_item_divider. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the component overloads, so both ways in share one
 * route.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Data binding for filters_item_divider: the line between two groups of filters, with no
 * variables.
 */
public abstract class FiltersItemDividerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
   * binding. It is handed straight to the superclass.
   */
  protected FiltersItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FiltersItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding object for that layout.
    return ViewDataBinding.<FiltersItemDividerBinding>inflateInternal(inflater, R.layout.filters_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached, without a parent to supply its layout
    // parameters.
    return ViewDataBinding.<FiltersItemDividerBinding>inflateInternal(inflater, R.layout.filters_item_divider, null, false, component);
  }

  public static FiltersItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from filters_item_divider; the result is cast to this type.
    return (FiltersItemDividerBinding)bind(component, view, R.layout.filters_item_divider);
  }
}

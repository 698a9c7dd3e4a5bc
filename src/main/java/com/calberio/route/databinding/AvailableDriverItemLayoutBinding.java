/*
 * Gives typed entry points for available_driver_item_layout: the inflate overloads build a new
 * view tree and the bind overloads wrap one already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it, and those hand the
 * layout id to ViewDataBinding.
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
 * Data binding for available_driver_item_layout, a layout with no variables.
 */
public abstract class AvailableDriverItemLayoutBinding extends ViewDataBinding {
  protected AvailableDriverItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvailableDriverItemLayoutBinding>inflateInternal(inflater, R.layout.available_driver_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attaching give a detached tree, so the root's layout attributes
    // are not turned into layout parameters by any container.
    return ViewDataBinding.<AvailableDriverItemLayoutBinding>inflateInternal(inflater, R.layout.available_driver_item_layout, null, false, component);
  }

  public static AvailableDriverItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableDriverItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (AvailableDriverItemLayoutBinding)bind(component, view, R.layout.available_driver_item_layout);
  }
}

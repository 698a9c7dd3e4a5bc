/*
 * Gives typed ways to inflate or bind the route_toolbar layout. The overloads that take no
 * component look up DataBindingUtil's default component and pass it on to the deprecated
 * overloads. Those call inflateInternal with R.layout.route_toolbar, or the base bind for a view
 * inflated elsewhere. The object returned is the concrete binding the library builds for that
 * layout id, cast to this type.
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
 * Data binding for route_toolbar, a layout with no variables.
 */
public abstract class RouteToolbarBinding extends ViewDataBinding {
  /**
   * Passes the local field count through unchanged; the subclass gives 0.
   */
  protected RouteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteToolbarBinding>inflateInternal(inflater, R.layout.route_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to add the root to a container.
    return ViewDataBinding.<RouteToolbarBinding>inflateInternal(inflater, R.layout.route_toolbar, null, false, component);
  }

  public static RouteToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteToolbarBinding)bind(component, view, R.layout.route_toolbar);
  }
}

/*
 * Offers typed entry points for the route_fragment binding. The inflate overloads without a
 * component, and bind(View), fetch DataBindingUtil's default component and pass it to their
 * deprecated overloads, which do the actual work. inflateInternal inflates
 * R.layout.route_fragment, and the base bind attaches to a view that is already inflated. Either
 * way the result is the concrete binding the library creates for that layout id, returned as this
 * type.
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
 * Data binding for route_fragment, a layout with no variables.
 */
public abstract class RouteFragmentBinding extends ViewDataBinding {
  /**
   * Hands the local field count to ViewDataBinding unchanged; RouteFragmentBindingImpl passes 0,
   * since it observes no fields.
   */
  protected RouteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteFragmentBinding>inflateInternal(inflater, R.layout.route_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<RouteFragmentBinding>inflateInternal(inflater, R.layout.route_fragment, null, false, component);
  }

  public static RouteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteFragmentBinding)bind(component, view, R.layout.route_fragment);
  }
}

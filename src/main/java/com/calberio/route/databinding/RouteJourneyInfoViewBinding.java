/*
 * Offers typed entry points for the route_journey_info_view binding. Each overload without a
 * component fetches DataBindingUtil's default component and delegates to its deprecated twin.
 * Those twins inflate R.layout.route_journey_info_view through inflateInternal, or bind a view
 * that is already inflated through the base bind. What comes back is the concrete binding the
 * library creates for that layout id, typed as this class.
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
 * Data binding for route_journey_info_view, a layout with no variables.
 */
public abstract class RouteJourneyInfoViewBinding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged; the subclass passes 0.
   */
  protected RouteJourneyInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view and may be
    // null; with true, the view is also added to root.
    return ViewDataBinding.<RouteJourneyInfoViewBinding>inflateInternal(inflater, R.layout.route_journey_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RouteJourneyInfoViewBinding>inflateInternal(inflater, R.layout.route_journey_info_view, null, false, component);
  }

  public static RouteJourneyInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteJourneyInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteJourneyInfoViewBinding)bind(component, view, R.layout.route_journey_info_view);
  }
}

/*
 * Binds subnetwork_fragment, exposing the included loading_state binding as loading and the
 * RecyclerView of sub-networks, and holds the isLoading flag. The static inflate and bind
 * overloads create the binding. Each non-deprecated overload passes the default component to a
 * deprecated one, which inflates or binds with the subnetwork_fragment layout id. The concrete
 * subclass implements setIsLoading and forwards the value to loading.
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
 * Data binding for subnetwork_fragment: the list of sub-networks under a loading state.
 */
public abstract class SubnetworkFragmentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included loading_state layout, which the concrete class
   * invalidates, checks and rebinds together with its own views.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loading;

  /**
   * The subclass takes this from its mapped views; nothing in these bindings sets its adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subnetworksList;

  /**
   * Because the type is boxed, null is allowed and is handed to loading unchanged.
   */
  @Bindable
  protected java.lang.Boolean mIsLoading;

  /**
   * _localFieldCount is the number of observed slots, and the concrete class passes 1 for the
   * loading binding.
   */
  protected SubnetworkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loading,
      androidx.recyclerview.widget.RecyclerView subnetworksList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.subnetworksList = subnetworksList;
  }

  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static SubnetworkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubnetworkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubnetworkFragmentBinding>inflateInternal(inflater, R.layout.subnetwork_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubnetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubnetworkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<SubnetworkFragmentBinding>inflateInternal(inflater, R.layout.subnetwork_fragment, null, false, component);
  }

  public static SubnetworkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubnetworkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from subnetwork_fragment.
    return (SubnetworkFragmentBinding)bind(component, view, R.layout.subnetwork_fragment);
  }
}

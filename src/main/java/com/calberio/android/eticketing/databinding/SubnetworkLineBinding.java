/*
 * Binds subnetwork_line to one SubNetwork held in mItem. The inflate and bind overloads create the
 * binding, with each non-deprecated one handing DataBindingUtil's default component to a
 * deprecated one that uses the subnetwork_line layout id. The concrete subclass implements setItem
 * and shows the sub-network's name.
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
 * Data binding for subnetwork_line: one sub-network, by its name.
 */
public abstract class SubnetworkLineBinding extends ViewDataBinding {
  /**
   * It stays null until setItem is called, and getItem returns it unchanged.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.SubNetwork mItem;

  protected SubnetworkLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.calberio.android.eticketing.data.SubNetwork item);

  @Nullable
  public com.calberio.android.eticketing.data.SubNetwork getItem() {
    return mItem;
  }

  @NonNull
  public static SubnetworkLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubnetworkLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubnetworkLineBinding>inflateInternal(inflater, R.layout.subnetwork_line, root, attachToRoot, component);
  }

  @NonNull
  public static SubnetworkLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubnetworkLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<SubnetworkLineBinding>inflateInternal(inflater, R.layout.subnetwork_line, null, false, component);
  }

  public static SubnetworkLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubnetworkLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from subnetwork_line.
    return (SubnetworkLineBinding)bind(component, view, R.layout.subnetwork_line);
  }
}

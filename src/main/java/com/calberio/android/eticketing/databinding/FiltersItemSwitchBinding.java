/*
 * Declares the binding type for filters_item_switch. It holds one bindable FiltersItem.Switch in
 * mItem, with getItem and an abstract setItem that the concrete binding uses to drive the switch's
 * checked state and label. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.filters_item_switch. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Data binding for filters_item_switch: a product filter that can be switched on or off.
 */
public abstract class FiltersItemSwitchBinding extends ViewDataBinding {
  /**
   * Bound under BR.item. Null is allowed, and once bound it shows as an unchecked switch with no
   * label.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.filters.FiltersItem.Switch mItem;

  protected FiltersItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The shown implementation replaces the item and schedules a rebind even when the same object is
   * passed again. That is how a changed checked or label value inside an item reaches the view.
   */
  public abstract void setItem(@Nullable com.calberio.android.eticketing.data.filters.FiltersItem.Switch item);

  @Nullable
  public com.calberio.android.eticketing.data.filters.FiltersItem.Switch getItem() {
    return mItem;
  }

  @NonNull
  public static FiltersItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the switch is added to root right away.
    return ViewDataBinding.<FiltersItemSwitchBinding>inflateInternal(inflater, R.layout.filters_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FiltersItemSwitchBinding>inflateInternal(inflater, R.layout.filters_item_switch, null, false, component);
  }

  public static FiltersItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from filters_item_switch; the result is cast to this type.
    return (FiltersItemSwitchBinding)bind(component, view, R.layout.filters_item_switch);
  }
}

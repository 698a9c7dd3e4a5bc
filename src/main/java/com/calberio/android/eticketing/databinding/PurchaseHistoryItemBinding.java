/*
 * Declares the binding contract for purchase_history_item: it holds the purchase whose label and
 * price the row shows, and leaves setItem and the view updates to a subclass. No views are exposed
 * as fields. Callers inflate the layout or wrap an inflated row with bind, and the overloads that
 * take no component pass DataBindingUtil's default.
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
 * Data binding for purchase_history_item: a purchase and its price.
 */
public abstract class PurchaseHistoryItemBinding extends ViewDataBinding {
  /**
   * Purchase currently shown; it may be null, and then null is passed to both text views.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.histories.HistoryItem.Purchase mItem;

  protected PurchaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the item and schedules a rebind rather than writing the views at
   * once.
   */
  public abstract void setItem(@Nullable com.calberio.android.eticketing.ui.histories.HistoryItem.Purchase item);

  @Nullable
  public com.calberio.android.eticketing.ui.histories.HistoryItem.Purchase getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.purchase_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.purchase_history_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from purchase_history_item.
   */
  public static PurchaseHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseHistoryItemBinding)bind(component, view, R.layout.purchase_history_item);
  }
}

/*
 * Declares the binding contract for purchase_history_fragment. It exposes the swipe-refresh
 * container and the tickets list as final fields, and holds a list separator decoration that a
 * subclass applies to the list. Callers inflate the layout or wrap an inflated view with bind,
 * then supply the separator through setListSeparator. The overloads that take no component pass
 * DataBindingUtil's default.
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
 * Data binding for purchase_history_fragment: the purchases, pulled to refresh, with
 * listSeparator between them.
 */
public abstract class PurchaseHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Swipe-refresh container; the subclass reads it from slot 0, which is the layout's root.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ticketsList;

  /**
   * Decoration to draw between the list items; it may be null, and the subclass keeps the
   * previously applied one so that it can be replaced.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mListSeparator;

  protected PurchaseHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh,
      androidx.recyclerview.widget.RecyclerView ticketsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullRefresh = pullRefresh;
    this.ticketsList = ticketsList;
  }

  /**
   * The implementation stores the decoration and schedules a rebind; the list changes on the next
   * binding pass.
   */
  public abstract void setListSeparator(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration listSeparator);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ItemDecoration getListSeparator() {
    return mListSeparator;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static PurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryFragmentBinding>inflateInternal(inflater, R.layout.purchase_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PurchaseHistoryFragmentBinding>inflateInternal(inflater, R.layout.purchase_history_fragment, null, false, component);
  }

  /**
   * Expects a view that was inflated from purchase_history_fragment.
   */
  public static PurchaseHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PurchaseHistoryFragmentBinding)bind(component, view, R.layout.purchase_history_fragment);
  }
}

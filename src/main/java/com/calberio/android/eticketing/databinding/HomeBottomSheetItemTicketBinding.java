/*
 * Declares the binding type for home_bottom_sheet_item_ticket. It holds one bindable HomeTicket in
 * mItem, with getItem and an abstract setItem that the concrete binding implements. Its static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.home_bottom_sheet_item_ticket. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding for home_bottom_sheet_item_ticket: how many tickets of one kind are in use.
 */
public abstract class HomeBottomSheetItemTicketBinding extends ViewDataBinding {
  /**
   * Bound under BR.item. It may be null, in which case the shown concrete binding leaves the name
   * text as it was.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.home.HomeTicket mItem;

  protected HomeBottomSheetItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The shown implementation stores the ticket and schedules a rebind; the text view is written
   * later, on that rebind.
   */
  public abstract void setItem(@Nullable com.calberio.android.eticketing.data.home.HomeTicket item);

  @Nullable
  public com.calberio.android.eticketing.data.home.HomeTicket getItem() {
    return mItem;
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<HomeBottomSheetItemTicketBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, returning a detached row.
    return ViewDataBinding.<HomeBottomSheetItemTicketBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_ticket, null, false, component);
  }

  public static HomeBottomSheetItemTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from home_bottom_sheet_item_ticket; the result is cast to this
    // type.
    return (HomeBottomSheetItemTicketBinding)bind(component, view, R.layout.home_bottom_sheet_item_ticket);
  }
}

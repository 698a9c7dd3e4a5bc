/*
 * Gives typed access to the valid_ticket_item_shimmer layout, which has no views by id and no
 * variables. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind wraps a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Data binding for valid_ticket_item_shimmer: grey blocks in the shape of a ticket, with no
 * variables.
 */
public abstract class ValidTicketItemShimmerBinding extends ViewDataBinding {
  protected ValidTicketItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ValidTicketItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidTicketItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params for the new view.
    return ViewDataBinding.<ValidTicketItemShimmerBinding>inflateInternal(inflater, R.layout.valid_ticket_item_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ValidTicketItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidTicketItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved and the caller must add the
    // view itself.
    return ViewDataBinding.<ValidTicketItemShimmerBinding>inflateInternal(inflater, R.layout.valid_ticket_item_shimmer, null, false, component);
  }

  public static ValidTicketItemShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidTicketItemShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from valid_ticket_item_shimmer; the layout id tells the static
    // bind which binding to build.
    return (ValidTicketItemShimmerBinding)bind(component, view, R.layout.valid_ticket_item_shimmer);
  }
}

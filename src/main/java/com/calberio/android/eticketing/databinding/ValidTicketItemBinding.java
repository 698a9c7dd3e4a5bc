/*
 * Binds valid_ticket_item to one PortfolioItem in mContract and a ButtonCallback in
 * mTicketSelectCallback, exposing the selectedMark image. The inflate and bind overloads create
 * the binding, with each non-deprecated one passing DataBindingUtil's default component to a
 * deprecated one that uses the valid_ticket_item layout id. The concrete subclass implements both
 * setters, showing the item's texts and forwarding taps to the callback.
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
 * Data binding for valid_ticket_item: a ticket of the portfolio, marked while selected; a tap
 * on it runs ticketSelectCallback.
 */
public abstract class ValidTicketItemBinding extends ViewDataBinding {
  /**
   * The concrete binding shows or hides this view from the contract's selected flag.
   */
  @NonNull
  public final android.widget.ImageView selectedMark;

  /**
   * It stays null until setContract is called, and with null the texts and the mark fall back to
   * null and false.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.porfolio.PortfolioItem mContract;

  /**
   * This is read when the row is tapped, and a null callback makes taps do nothing.
   */
  @Bindable
  protected com.calberio.sdk.tools.ButtonCallback mTicketSelectCallback;

  /**
   * The concrete class passes one observed field and the image view found at slot 3.
   */
  protected ValidTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView selectedMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedMark = selectedMark;
  }

  public abstract void setContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem contract);

  @Nullable
  public com.calberio.android.eticketing.data.porfolio.PortfolioItem getContract() {
    return mContract;
  }

  public abstract void setTicketSelectCallback(@Nullable com.calberio.sdk.tools.ButtonCallback ticketSelectCallback);

  @Nullable
  public com.calberio.sdk.tools.ButtonCallback getTicketSelectCallback() {
    return mTicketSelectCallback;
  }

  @NonNull
  public static ValidTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ValidTicketItemBinding>inflateInternal(inflater, R.layout.valid_ticket_item, root, attachToRoot, component);
  }

  @NonNull
  public static ValidTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must attach the returned root.
    return ViewDataBinding.<ValidTicketItemBinding>inflateInternal(inflater, R.layout.valid_ticket_item, null, false, component);
  }

  public static ValidTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from valid_ticket_item.
    return (ValidTicketItemBinding)bind(component, view, R.layout.valid_ticket_item);
  }
}

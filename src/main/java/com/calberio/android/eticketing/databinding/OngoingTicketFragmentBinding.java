/*
 * Typed binding for the ongoing_ticket_fragment layout. It exposes the ticket name text view and
 * the nested RemainingTimeBinding as final fields and carries one variable, an
 * OngoingContractItem. The inflate and bind overloads all resolve to ViewDataBinding with the
 * layout id, and the short forms use DataBindingUtil's default component. setContract is left to a
 * concrete subclass, which pushes the contract into these views.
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
 * Data binding for ongoing_ticket_fragment: one ticket in use, with its name and countdown.
 */
public abstract class OngoingTicketFragmentBinding extends ViewDataBinding {
  /**
   * A separate binding object passed in through the constructor and never reassigned; the views
   * under it are reached through it rather than through fields of this class.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.RemainingTimeBinding remainingTime;

  /**
   * Final and non-null, so callers can set text or listeners on it directly, outside data binding.
   */
  @NonNull
  public final android.widget.TextView ticketName;

  /**
   * Last contract passed to setContract and returned by getContract; it is null until set.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.OngoingContractItem mContract;

  /**
   * The subclass hands over the already located remainingTime binding and ticketName view, and
   * they are stored once here.
   */
  protected OngoingTicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calberio.android.eticketing.databinding.RemainingTimeBinding remainingTime,
      android.widget.TextView ticketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingTime = remainingTime;
    this.ticketName = ticketName;
  }

  public abstract void setContract(@Nullable com.calberio.android.eticketing.data.OngoingContractItem contract);

  @Nullable
  public com.calberio.android.eticketing.data.OngoingContractItem getContract() {
    return mContract;
  }

  /**
   * root lends layout parameters and receives the view only when attachToRoot is true. A fragment
   * passes false and leaves the attaching to the fragment manager.
   */
  @NonNull
  public static OngoingTicketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingTicketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OngoingTicketFragmentBinding>inflateInternal(inflater, R.layout.ongoing_ticket_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OngoingTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingTicketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OngoingTicketFragmentBinding>inflateInternal(inflater, R.layout.ongoing_ticket_fragment, null, false, component);
  }

  /**
   * Casts the binding found for the view, so the view must come from ongoing_ticket_fragment; this
   * suits a view that was inflated elsewhere.
   */
  public static OngoingTicketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OngoingTicketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OngoingTicketFragmentBinding)bind(component, view, R.layout.ongoing_ticket_fragment);
  }
}

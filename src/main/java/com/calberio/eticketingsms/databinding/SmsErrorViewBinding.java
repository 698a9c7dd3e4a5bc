/*
 * Declares the typed binding for the error layout. It exposes the message TextView and the retry
 * MaterialButton as public fields and holds one EticketingSmsMessage variable. The static inflate
 * and bind factories route through the data-binding mapper to a concrete subclass. That subclass's
 * setTicketError turns the message into the icon, the text and the retry click.
 */
package com.calberio.eticketingsms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.eticketingsms.R;
import com.calberio.eticketingsms.ui.model.EticketingSmsMessage;
import com.google.android.material.button.MaterialButton;

/**
 * Data binding for sms_error_view: the icon, message and retry of an EticketingSmsMessage.
 */
public abstract class SmsErrorViewBinding extends ViewDataBinding {
  /**
   * The concrete constructor passes this view in from the mapped bindings array, at index 2.
   */
  @NonNull
  public final TextView errorMessage;

  /**
   * Its click listener is replaced on every bind with the message's retry, or removed when the
   * message is null.
   */
  @NonNull
  public final MaterialButton retryButton;

  @Bindable
  protected EticketingSmsMessage mTicketError;

  protected SmsErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  /**
   * Abstract: the implementation also sets a dirty bit and requests a rebind.
   */
  public abstract void setTicketError(@Nullable EticketingSmsMessage ticketError);

  @Nullable
  public EticketingSmsMessage getTicketError() {
    return mTicketError;
  }

  @NonNull
  public static SmsErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload; the overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsErrorViewBinding>inflateInternal(inflater, R.layout.sms_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static SmsErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmsErrorViewBinding>inflateInternal(inflater, R.layout.sms_error_view, null, false, component);
  }

  public static SmsErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the mapper finds for sms_error_view, so the view must come from that
    // layout.
    return (SmsErrorViewBinding)bind(component, view, R.layout.sms_error_view);
  }
}

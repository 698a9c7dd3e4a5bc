/*
 * Typed binding for the mticket_error_view layout, whose one variable is an EticketMessage. All
 * inflate and bind overloads resolve to ViewDataBinding with that layout id, and the short
 * variants supply DataBindingUtil's default component. setTicketError is implemented by the
 * subclass, which fills the views and wires the button on the next rebind and reads the message
 * again when the button is tapped.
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
 * Data binding for mticket_error_view: the icon, title and description of an EticketMessage,
 * and the button that runs its retry.
 */
public abstract class MticketErrorViewBinding extends ViewDataBinding {
  /**
   * Current message, which the subclass's click handler also reads, so replacing it changes which
   * retry a later tap runs. A null message clears the texts and passes false for the icon, title
   * and button to showHide.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.common.EticketMessage mTicketError;

  protected MticketErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTicketError(@Nullable com.calberio.android.eticketing.ui.common.EticketMessage ticketError);

  @Nullable
  public com.calberio.android.eticketing.ui.common.EticketMessage getTicketError() {
    return mTicketError;
  }

  /**
   * root supplies layout parameters, and the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static MticketErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MticketErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MticketErrorViewBinding>inflateInternal(inflater, R.layout.mticket_error_view, root, attachToRoot, component);
  }

  /**
   * Returns the root unattached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static MticketErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MticketErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MticketErrorViewBinding>inflateInternal(inflater, R.layout.mticket_error_view, null, false, component);
  }

  /**
   * The view must be inflated from mticket_error_view, because the binding found for it is cast to
   * this type.
   */
  public static MticketErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MticketErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MticketErrorViewBinding)bind(component, view, R.layout.mticket_error_view);
  }
}

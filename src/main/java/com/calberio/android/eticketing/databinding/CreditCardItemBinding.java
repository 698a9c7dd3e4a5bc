/*
 * Typed binding base for the saved-card row layout. It holds the card and selection variables that
 * the layout reads, and its static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind for R.layout.credit_card_item. The variable setters are abstract, so
 * every instance is a concrete subclass, and each setter both stores its value and schedules a
 * rebind.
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
 * Data binding for credit_card_item: a saved card to pay with, checked when chosen.
 */
public abstract class CreditCardItemBinding extends ViewDataBinding {
  @Bindable
  protected com.calberio.android.eticketing.ui.resumes.FormCard mCard;

  /**
   * Boxed so it may be null; the row shows null as unchecked.
   */
  @Bindable
  protected java.lang.Boolean mCreditCardselected;

  protected CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable com.calberio.android.eticketing.ui.resumes.FormCard card);

  @Nullable
  public com.calberio.android.eticketing.ui.resumes.FormCard getCard() {
    return mCard;
  }

  public abstract void setCreditCardselected(@Nullable java.lang.Boolean creditCardselected);

  @Nullable
  public java.lang.Boolean getCreditCardselected() {
    return mCreditCardselected;
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads that are not deprecated pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, R.layout.credit_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, R.layout.credit_card_item, null, false, component);
  }

  public static CreditCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreditCardItemBinding)bind(component, view, R.layout.credit_card_item);
  }
}

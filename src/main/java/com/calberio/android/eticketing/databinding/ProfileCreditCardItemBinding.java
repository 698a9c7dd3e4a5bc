/*
 * Declares the binding contract for the profile_credit_card_item layout. It holds the delete
 * button view and the card the row shows, and leaves setCard and the actual view updates to a
 * subclass. Callers either inflate the layout through one of the inflate overloads or wrap an
 * already inflated view with bind. The overloads that take no component pass DataBindingUtil's
 * default component on to the ones that do.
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
 * Data binding for profile_credit_card_item: a saved card of the profile and its delete button.
 */
public abstract class ProfileCreditCardItemBinding extends ViewDataBinding {
  /**
   * Delete button handed in by the subclass constructor and kept for the binding's whole life, so
   * callers can attach a click listener to it directly.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton delete;

  /**
   * Card currently shown; it is written by setCard in the subclass, read back unchanged by
   * getCard, and may be null.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.resumes.FormCard mCard;

  protected ProfileCreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  public abstract void setCard(@Nullable com.calberio.android.eticketing.ui.resumes.FormCard card);

  @Nullable
  public com.calberio.android.eticketing.ui.resumes.FormCard getCard() {
    return mCard;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileCreditCardItemBinding>inflateInternal(inflater, R.layout.profile_credit_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileCreditCardItemBinding>inflateInternal(inflater, R.layout.profile_credit_card_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from profile_credit_card_item.
   */
  public static ProfileCreditCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileCreditCardItemBinding)bind(component, view, R.layout.profile_credit_card_item);
  }
}

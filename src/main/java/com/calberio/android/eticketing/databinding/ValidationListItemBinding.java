/*
 * Abstract binding for the validation_list_item layout, carrying one bindable
 * HistoryItem.Validation. The inflate overloads all reach inflateInternal with this layout id, and
 * bind attaches to a view inflated elsewhere. ValidationListItemBindingImpl supplies setValidation
 * and draws the label and time.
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
 * Data binding for validation_list_item: a validation of the ticket in use and its time.
 */
public abstract class ValidationListItemBinding extends ViewDataBinding {
  /**
   * Set by the concrete setValidation; getValidation returns this same reference.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.histories.HistoryItem.Validation mValidation;

  /**
   * The concrete subclass passes 0 as _localFieldCount because it observes no fields.
   */
  protected ValidationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setValidation(@Nullable com.calberio.android.eticketing.ui.histories.HistoryItem.Validation validation);

  @Nullable
  public com.calberio.android.eticketing.ui.histories.HistoryItem.Validation getValidation() {
    return mValidation;
  }

  @NonNull
  public static ValidationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params, and the caller adds the view
    // later.
    return ViewDataBinding.<ValidationListItemBinding>inflateInternal(inflater, R.layout.validation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ValidationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params.
    return ViewDataBinding.<ValidationListItemBinding>inflateInternal(inflater, R.layout.validation_list_item, null, false, component);
  }

  public static ValidationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast assumes the layout id maps to this binding
    // type.
    return (ValidationListItemBinding)bind(component, view, R.layout.validation_list_item);
  }
}

/*
 * Gives typed access to the validation_history_header layout, which holds one bindable String, the
 * section heading. setSection is abstract for a subclass to implement, while getSection only
 * returns mSection. The inflate and bind overloads all resolve to validation_history_header, and
 * the ones without a component use DataBindingUtil.getDefaultComponent().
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
 * Data binding for validation_history_header: the heading of a section of validations.
 */
public abstract class ValidationHistoryHeaderBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mSection;

  /**
   * No views are exposed as fields, so the root view, through getRoot(), is all that is reachable.
   */
  protected ValidationHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSection(@Nullable java.lang.String section);

  @Nullable
  public java.lang.String getSection() {
    return mSection;
  }

  @NonNull
  public static ValidationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; with false, root only supplies layout
    // params for it.
    return ViewDataBinding.<ValidationHistoryHeaderBinding>inflateInternal(inflater, R.layout.validation_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static ValidationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root itself.
    return ViewDataBinding.<ValidationHistoryHeaderBinding>inflateInternal(inflater, R.layout.validation_history_header, null, false, component);
  }

  public static ValidationHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidationHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from validation_history_header.
    return (ValidationHistoryHeaderBinding)bind(component, view, R.layout.validation_history_header);
  }
}

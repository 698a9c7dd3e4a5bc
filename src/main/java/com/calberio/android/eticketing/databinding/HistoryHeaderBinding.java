/*
 * Declares the binding type for history_header. It exposes one bindable String, mTitle, through
 * getTitle and an abstract setTitle that the concrete binding implements. Its static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.history_header.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
 * Data binding for history_header: the day heading a group of purchases.
 */
public abstract class HistoryHeaderBinding extends ViewDataBinding {
  /**
   * Bound under BR.title. Null is allowed, and getTitle returns the last value set even before a
   * pending rebind has shown it.
   */
  @Bindable
  protected java.lang.String mTitle;

  protected HistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the string and schedule a rebind instead of updating the view at once.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<HistoryHeaderBinding>inflateInternal(inflater, R.layout.history_header, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the header view is inflated detached.
    return ViewDataBinding.<HistoryHeaderBinding>inflateInternal(inflater, R.layout.history_header, null, false, component);
  }

  public static HistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from history_header; the result is cast to this type.
    return (HistoryHeaderBinding)bind(component, view, R.layout.history_header);
  }
}

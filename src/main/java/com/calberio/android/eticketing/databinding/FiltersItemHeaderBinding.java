/*
 * Declares the binding type for filters_item_header. It exposes one bindable String, mTitle,
 * through getTitle and an abstract setTitle that the concrete binding implements to push the value
 * into the view. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal
 * or bind with R.layout.filters_item_header. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding for filters_item_header: the title of a group of product filters.
 */
public abstract class FiltersItemHeaderBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mTitle;

  protected FiltersItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind, so the text view changes on that rebind
   * rather than during this call.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FiltersItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated header is added to root or root only supplies its
    // layout parameters.
    return ViewDataBinding.<FiltersItemHeaderBinding>inflateInternal(inflater, R.layout.filters_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the header view comes back detached.
    return ViewDataBinding.<FiltersItemHeaderBinding>inflateInternal(inflater, R.layout.filters_item_header, null, false, component);
  }

  public static FiltersItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from filters_item_header; the result is cast to this type.
    return (FiltersItemHeaderBinding)bind(component, view, R.layout.filters_item_header);
  }
}

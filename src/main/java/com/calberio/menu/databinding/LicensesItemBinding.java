/*
 * Inflates or binds the licenses_item layout and returns its binding. The plain overloads take the
 * default component from DataBindingUtil and delegate to the deprecated ones, which pass
 * R.layout.licenses_item to ViewDataBinding.
 */
package com.calberio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.menu.R;

/**
 * Data binding for licenses_item, a layout with no variables.
 */
public abstract class LicensesItemBinding extends ViewDataBinding {
  protected LicensesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched on each call rather than kept, so the binding always uses
    // whatever DataBindingUtil holds at that moment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, root, attachToRoot, component);
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attaching, so the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, null, false, component);
  }

  public static LicensesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LicensesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view; the result is
    // then cast to this type.
    return (LicensesItemBinding)bind(component, view, R.layout.licenses_item);
  }
}

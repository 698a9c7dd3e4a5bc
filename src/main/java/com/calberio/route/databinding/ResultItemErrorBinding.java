/*
 * Exposes typed inflate and bind calls for the result_item_error layout. Overloads without a
 * component use DataBindingUtil's default one and defer to the overloads that take it, where the
 * layout resource and component go to ViewDataBinding.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;

/**
 * Data binding for result_item_error, a layout with no variables.
 */
public abstract class ResultItemErrorBinding extends ViewDataBinding {
  protected ResultItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent may be null; attachToRoot decides whether the new tree is added to it or only
    // takes layout parameters from it.
    return ViewDataBinding.<ResultItemErrorBinding>inflateInternal(inflater, R.layout.result_item_error, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached.
    return ViewDataBinding.<ResultItemErrorBinding>inflateInternal(inflater, R.layout.result_item_error, null, false, component);
  }

  public static ResultItemErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for result_item_error being of this class.
    return (ResultItemErrorBinding)bind(component, view, R.layout.result_item_error);
  }
}

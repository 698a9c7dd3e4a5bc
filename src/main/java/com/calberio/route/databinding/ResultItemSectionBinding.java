/*
 * Typed helpers for result_item_section: inflate produces the view tree with its binding, and bind
 * wraps a tree inflated earlier. Calls without a component take DataBindingUtil's default one and
 * go to the deprecated overloads, which alone pass R.layout.result_item_section to inflateInternal
 * or bind.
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
 * Data binding for result_item_section, a layout with no variables.
 */
public abstract class ResultItemSectionBinding extends ViewDataBinding {
  /**
   * Just forwards to ViewDataBinding.
   */
  protected ResultItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the views to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemSectionBinding>inflateInternal(inflater, R.layout.result_item_section, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResultItemSectionBinding>inflateInternal(inflater, R.layout.result_item_section, null, false, component);
  }

  public static ResultItemSectionBinding bind(@NonNull View view) {
    // Equivalent to the deprecated bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a result_item_section tree; the cast depends on it.
    return (ResultItemSectionBinding)bind(component, view, R.layout.result_item_section);
  }
}

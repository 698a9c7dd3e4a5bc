/*
 * Provides typed entry points for the via_fragment binding. Overloads without a component fill in
 * DataBindingUtil's default component and call their deprecated counterparts. Those either inflate
 * R.layout.via_fragment through inflateInternal or bind an existing view through the base bind.
 * Both paths return the concrete binding the library creates for that layout id, typed as this
 * class.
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
 * Data binding for via_fragment, a layout with no variables.
 */
public abstract class ViaFragmentBinding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged; ViaFragmentBindingImpl passes 0.
   */
  protected ViaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViaFragmentBinding>inflateInternal(inflater, R.layout.via_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no container until the
    // caller adds it.
    return ViewDataBinding.<ViaFragmentBinding>inflateInternal(inflater, R.layout.via_fragment, null, false, component);
  }

  public static ViaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViaFragmentBinding)bind(component, view, R.layout.via_fragment);
  }
}

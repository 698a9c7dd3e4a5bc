/*
 * Declares the abstract binding for an info_item row: it exposes the row's two text views and the
 * HowToItem bound to it. setItem is left to InfoItemBindingImpl, which pushes the item into the
 * views. The static inflate and bind overloads create instances through ViewDataBinding and
 * DataBindingUtil, which reach the module's mapper and get back an InfoItemBindingImpl.
 */
package com.calberio.android.mticket.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.mticket.commons.R;
import com.calberio.android.mticket.commons.ui.faqs.data.HowToItem;

public abstract class InfoItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemPosition;

  @NonNull
  public final MaterialTextView name;

  /**
   * Only the subclass's setItem writes this field, and getItem reads it without taking a lock.
   */
  @Bindable
  protected HowToItem mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; InfoItemBindingImpl
   * passes 0.
   */
  protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemPosition, MaterialTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPosition = itemPosition;
    this.name = name;
  }

  public abstract void setItem(@Nullable HowToItem item);

  @Nullable
  public HowToItem getItem() {
    return mItem;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fall back to DataBindingUtil's default component, which
    // is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.info_item and returns the binding the mapper creates for it; when
    // attachToRoot is true, the row is added to root.
    return ViewDataBinding.<InfoItemBinding>inflateInternal(inflater, R.layout.info_item, root, attachToRoot, component);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoItemBinding>inflateInternal(inflater, R.layout.info_item, null, false, component);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must carry the tag layout/info_item_0, or the
    // mapper throws.
    return (InfoItemBinding)bind(component, view, R.layout.info_item);
  }
}

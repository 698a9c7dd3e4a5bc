/*
 * Binds the resume_buy_tickets_item layout to one ResumeProductModelView held in mProduct. The
 * static inflate and bind methods build the binding, and the concrete subclass implements
 * setProduct to push the product's fields into the views. Each non-deprecated overload forwards to
 * a deprecated one with DataBindingUtil's default component. Both paths end in
 * ViewDataBinding.inflateInternal or bind with the same layout id.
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
 * Data binding for resume_buy_tickets_item: a line of the basket, how many of what and its
 * total price.
 */
public abstract class ResumeBuyTicketsItemBinding extends ViewDataBinding {
  /**
   * It is set only through setProduct and stays null until a product is set; getProduct returns it
   * unchanged.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.resumes.ResumeProductModelView mProduct;

  protected ResumeBuyTicketsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProduct(@Nullable com.calberio.android.eticketing.ui.resumes.ResumeProductModelView product);

  @Nullable
  public com.calberio.android.eticketing.ui.resumes.ResumeProductModelView getProduct() {
    return mProduct;
  }

  @NonNull
  public static ResumeBuyTicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards with the default component; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeBuyTicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResumeBuyTicketsItemBinding>inflateInternal(inflater, R.layout.resume_buy_tickets_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResumeBuyTicketsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeBuyTicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent means the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ResumeBuyTicketsItemBinding>inflateInternal(inflater, R.layout.resume_buy_tickets_item, null, false, component);
  }

  public static ResumeBuyTicketsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResumeBuyTicketsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This maps an existing view by the layout id, so the cast holds only for a view inflated from
    // resume_buy_tickets_item.
    return (ResumeBuyTicketsItemBinding)bind(component, view, R.layout.resume_buy_tickets_item);
  }
}

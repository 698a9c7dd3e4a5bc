/*
 * Typed entry point to the line_invoice layout, whose only variable is a HistoryItem.Invoice. The
 * inflate and bind overloads all resolve to ViewDataBinding with that layout id, and the short
 * ones supply DataBindingUtil's default component. The invoice enters through setInvoice,
 * implemented by the concrete subclass, which formats its fields into the row's text views during
 * the next rebind.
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
 * Data binding for line_invoice: an invoice, its day and amount.
 */
public abstract class LineInvoiceBinding extends ViewDataBinding {
  /**
   * Last invoice passed to setInvoice and returned by getInvoice. It is null until set, and the
   * subclass then binds null texts.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.histories.HistoryItem.Invoice mInvoice;

  protected LineInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInvoice(@Nullable com.calberio.android.eticketing.ui.histories.HistoryItem.Invoice invoice);

  @Nullable
  public com.calberio.android.eticketing.ui.histories.HistoryItem.Invoice getInvoice() {
    return mInvoice;
  }

  /**
   * The row is added to root only when attachToRoot is true; otherwise root just supplies layout
   * parameters.
   */
  @NonNull
  public static LineInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineInvoiceBinding>inflateInternal(inflater, R.layout.line_invoice, root, attachToRoot, component);
  }

  /**
   * With no parent and no attach, the row comes back detached and without any parent's layout
   * parameters.
   */
  @NonNull
  public static LineInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LineInvoiceBinding>inflateInternal(inflater, R.layout.line_invoice, null, false, component);
  }

  /**
   * Casts the binding found for the view, so the view has to be inflated from line_invoice.
   */
  public static LineInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LineInvoiceBinding)bind(component, view, R.layout.line_invoice);
  }
}

/*
 * This abstract binding for resume_buy_tickets_fragment holds the layout's views, including a
 * nested LoadingStateBinding for the loading state. It also holds three bindable variables: a
 * ResumePaymentViewModel and two RecyclerView adapters. The concrete subclass implements the three
 * setters and pushes the values into the views. Every static inflate and bind method routes to the
 * resume_buy_tickets_fragment layout, by default with the default binding component.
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
 * Data binding for resume_buy_tickets_fragment: the basket of a ResumePaymentViewModel and its
 * total, the saved cards, the terms to accept (two-way) and the pay button.
 */
public abstract class ResumeBuyTicketsFragmentBinding extends ViewDataBinding {
  /**
   * The subclass drives this checkbox two ways: it sets the checkbox from the view model, and it
   * writes user changes back to the view model.
   */
  @NonNull
  public final android.widget.CheckBox acceptConditions;

  /**
   * The subclass enables this button from the view model's form-validity value.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonPay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardsList;

  /**
   * The included layout is exposed as its own binding rather than as a view. The owning binding
   * must propagate its own invalidation, lifecycle owner and executeBindings calls into it.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loading;

  /**
   * The subclass assigns resumeProductAdapter to productsList, and creditCardAdapter to cardsList.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productsList;

  @NonNull
  public final android.widget.TextView totalPrice;

  /**
   * The subclass reads this on each rebind. getViewModel returns whatever was last set, which may
   * be null.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel mViewModel;

  /**
   * The raw Adapter type accepts any item type. The subclass only assigns it to productsList and
   * never inspects it.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mResumeProductAdapter;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mCreditCardAdapter;

  /**
   * The view arguments arrive in the order the subclass pulls them out of its mapped bindings
   * array.
   */
  protected ResumeBuyTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox acceptConditions,
      com.google.android.material.button.MaterialButton buttonPay,
      androidx.recyclerview.widget.RecyclerView cardsList,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loading,
      androidx.recyclerview.widget.RecyclerView productsList,
      android.widget.TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptConditions = acceptConditions;
    this.buttonPay = buttonPay;
    this.cardsList = cardsList;
    this.loading = loading;
    this.productsList = productsList;
    this.totalPrice = totalPrice;
  }

  /**
   * Implementations must store the value, set a dirty bit and request a rebind. The getters here
   * only read the fields.
   */
  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The setter replaces productsList's adapter on the next rebind, and null leaves the list with
   * no adapter.
   */
  public abstract void setResumeProductAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter resumeProductAdapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getResumeProductAdapter() {
    return mResumeProductAdapter;
  }

  public abstract void setCreditCardAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter creditCardAdapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getCreditCardAdapter() {
    return mCreditCardAdapter;
  }

  @NonNull
  public static ResumeBuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeBuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ResumeBuyTicketsFragmentBinding>inflateInternal(inflater, R.layout.resume_buy_tickets_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResumeBuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeBuyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached with default layout params.
    return ViewDataBinding.<ResumeBuyTicketsFragmentBinding>inflateInternal(inflater, R.layout.resume_buy_tickets_fragment, null, false, component);
  }

  public static ResumeBuyTicketsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResumeBuyTicketsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that was already inflated. The cast assumes the view came from
    // resume_buy_tickets_fragment.
    return (ResumeBuyTicketsFragmentBinding)bind(component, view, R.layout.resume_buy_tickets_fragment);
  }
}

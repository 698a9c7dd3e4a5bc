/*
 * Declares the views of the ongoing_tickets_fragment layout as final public fields, plus two
 * bindable variables, the current contract and the view model, whose setters a subclass
 * implements. A subclass constructor hands over every view already found in the inflated layout.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.ongoing_tickets_fragment, which build the binding for that layout. Callers then set the
 * variables, and the subclass updates the views from them.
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
 * Data binding for ongoing_tickets_fragment: the tickets in use, their actions and the bottom
 * sheet of the current ticket's validations.
 */
public abstract class OngoingTicketsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View fade;

  @NonNull
  public final android.widget.ImageView hourglass;

  @NonNull
  public final com.google.android.material.button.MaterialButton howToValidate;

  @NonNull
  public final com.google.android.material.button.MaterialButton infoCorrespondence;

  @NonNull
  public final android.widget.LinearLayout ongoingTicketsContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton openDoorButton;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final android.widget.TextView remainingValidations;

  @NonNull
  public final com.google.android.material.button.MaterialButton showQrcode;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton validateButton;

  @NonNull
  public final android.widget.LinearLayout validationsContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView validationsList;

  /**
   * Only the subclass setter writes this field, and it also raises a dirty bit. Assigning the
   * field directly leaves the views unchanged until a pass whose flags cover it.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.OngoingContractItem mCurrentContract;

  /**
   * Follows the same rule as mCurrentContract: set it through setViewModel so its dirty bit is
   * raised.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * cast from the mapped bindings array.
   */
  protected OngoingTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View fade,
      android.widget.ImageView hourglass,
      com.google.android.material.button.MaterialButton howToValidate,
      com.google.android.material.button.MaterialButton infoCorrespondence,
      android.widget.LinearLayout ongoingTicketsContainer,
      com.google.android.material.button.MaterialButton openDoorButton,
      androidx.viewpager2.widget.ViewPager2 pager,
      android.widget.TextView remainingValidations,
      com.google.android.material.button.MaterialButton showQrcode,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.google.android.material.button.MaterialButton validateButton,
      android.widget.LinearLayout validationsContainer,
      androidx.recyclerview.widget.RecyclerView validationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fade = fade;
    this.hourglass = hourglass;
    this.howToValidate = howToValidate;
    this.infoCorrespondence = infoCorrespondence;
    this.ongoingTicketsContainer = ongoingTicketsContainer;
    this.openDoorButton = openDoorButton;
    this.pager = pager;
    this.remainingValidations = remainingValidations;
    this.showQrcode = showQrcode;
    this.tabLayout = tabLayout;
    this.validateButton = validateButton;
    this.validationsContainer = validationsContainer;
    this.validationsList = validationsList;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * update later, not during the call.
   */
  public abstract void setCurrentContract(@Nullable com.calberio.android.eticketing.data.OngoingContractItem currentContract);

  /**
   * Returns the last value set, or null if none was set.
   */
  @Nullable
  public com.calberio.android.eticketing.data.OngoingContractItem getCurrentContract() {
    return mCurrentContract;
  }

  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static OngoingTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component, possibly null, to inflateInternal instead of the default.
   */
  @NonNull
  @Deprecated
  public static OngoingTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OngoingTicketsFragmentBinding>inflateInternal(inflater, R.layout.ongoing_tickets_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static OngoingTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OngoingTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OngoingTicketsFragmentBinding>inflateInternal(inflater, R.layout.ongoing_tickets_fragment, null, false, component);
  }

  /**
   * Expects the root view of an ongoing_tickets_fragment layout that is already inflated, and uses
   * the default component.
   */
  public static OngoingTicketsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OngoingTicketsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OngoingTicketsFragmentBinding)bind(component, view, R.layout.ongoing_tickets_fragment);
  }
}

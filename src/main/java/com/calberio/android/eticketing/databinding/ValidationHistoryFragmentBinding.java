/*
 * Base binding for the validation_history_fragment layout. It exposes the error view and loading
 * state as nested bindings, along with the SwipeRefreshLayout and the RecyclerView. It holds two
 * bindable values: an ItemDecoration for the list and a ValidationHistoryViewModel.
 * ValidationHistoryFragmentBindingImpl implements the abstract setters by storing the value,
 * marking it dirty and requesting a rebind, while the getters here only return the fields. The
 * inflate and bind overloads all resolve to validation_history_fragment.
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
 * Data binding for validation_history_fragment: the past validations, pulled to refresh, with
 * listSeparator between them and the ValidationHistoryViewModel's error and loading over them.
 */
public abstract class ValidationHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Included layout binding; the subclass feeds its setTicketError from the view model's error
   * LiveData and ties its visibility to hasError.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.MticketErrorViewBinding errorView;

  /**
   * Included loading_state binding, given the view model's loading value through setIsLoading.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loading;

  /**
   * Found by id only; no binding expression in the subclass touches it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ticketsList;

  /**
   * Decoration applied to ticketsList; the subclass keeps the previous one so the adapter receives
   * both old and new.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mListSeparator;

  @Bindable
  protected com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel mViewModel;

  /**
   * The subclass passes 5 as _localFieldCount: the two nested bindings and three LiveData values.
   */
  protected ValidationHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calberio.android.eticketing.databinding.MticketErrorViewBinding errorView,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loading,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullRefresh,
      androidx.recyclerview.widget.RecyclerView ticketsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loading = loading;
    this.pullRefresh = pullRefresh;
    this.ticketsList = ticketsList;
  }

  /**
   * Storing a value only schedules work; the decoration reaches ticketsList during the next
   * executeBindings.
   */
  public abstract void setListSeparator(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration listSeparator);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ItemDecoration getListSeparator() {
    return mListSeparator;
  }

  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ValidationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ValidationHistoryFragmentBinding>inflateInternal(inflater, R.layout.validation_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ValidationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root itself.
    return ViewDataBinding.<ValidationHistoryFragmentBinding>inflateInternal(inflater, R.layout.validation_history_fragment, null, false, component);
  }

  public static ValidationHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidationHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from validation_history_fragment.
    return (ValidationHistoryFragmentBinding)bind(component, view, R.layout.validation_history_fragment);
  }
}

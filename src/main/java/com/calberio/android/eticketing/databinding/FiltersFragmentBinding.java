/*
 * Typed binding base for the filters screen layout. It exposes the filters RecyclerView and the
 * included loading binding as public final fields received by the constructor, and holds the
 * FiltersViewModel variable. Every inflate and bind overload goes through ViewDataBinding for
 * R.layout.filters_fragment, and the concrete subclass implements setViewModel and does the
 * observing.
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
 * Data binding for filters_fragment: the product filters of a FiltersViewModel, or its error
 * in their place, under a loading state.
 */
public abstract class FiltersFragmentBinding extends ViewDataBinding {
  /**
   * The list the screen fills; it is bound to show only while the view model reports no error.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filtersList;

  /**
   * Binding of the included loading_state layout; its isLoading value follows the view model's
   * loading LiveData.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loading;

  @Bindable
  protected com.calberio.android.eticketing.ui.filters.FiltersViewModel mViewModel;

  /**
   * Subclasses hand over the views found in the layout; _localFieldCount is how many observed
   * objects they track.
   */
  protected FiltersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView filtersList,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersList = filtersList;
    this.loading = loading;
  }

  /**
   * Storing a model also makes the next rebind re-read all three of its LiveData.
   */
  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.filters.FiltersViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.filters.FiltersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiltersFragmentBinding>inflateInternal(inflater, R.layout.filters_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and detached, so the caller attaches the root.
    return ViewDataBinding.<FiltersFragmentBinding>inflateInternal(inflater, R.layout.filters_fragment, null, false, component);
  }

  public static FiltersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FiltersFragmentBinding)bind(component, view, R.layout.filters_fragment);
  }
}

/*
 * Base binding for the valid_tickets_fragment layout. It exposes the layout's views as final
 * fields, including two nested bindings for the error view and the loading state. It also holds
 * three bindable values: the current PortfolioItem, a ButtonCallback for the bottom button and a
 * PortfolioViewModel. A subclass constructor hands in the views and implements the abstract
 * setters, while the getters here only return the stored fields. The static inflate and bind
 * overloads all resolve to valid_tickets_fragment, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding for valid_tickets_fragment: the tickets of the portfolio, the current profile
 * and the bottom button, bound to the current contract and a PortfolioViewModel.
 */
public abstract class ValidTicketsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnBottomScan;

  @NonNull
  public final androidx.constraintlayout.widget.Group dataBloc;

  @NonNull
  public final android.widget.TextView description;

  /**
   * Binding of an included layout, not a View; use getRoot() to reach its root view.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.MticketErrorViewBinding errorView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconInfo;

  /**
   * Also an included layout binding; its views are reached through it, its root through getRoot().
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loadingState;

  @NonNull
  public final android.widget.LinearLayout moreInfos;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final android.widget.FrameLayout pagerContainer;

  /**
   * Group for the profile views, toggled as one in the same way as dataBloc.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group profileBloc;

  @NonNull
  public final android.widget.ImageView profileIcon;

  @NonNull
  public final android.widget.TextView profileName;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout summaryInfo;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout validTicketLayout;

  /**
   * Read back by getCurrentContract; it stays null until setCurrentContract stores a value.
   */
  @Bindable
  protected com.calberio.android.eticketing.data.porfolio.PortfolioItem mCurrentContract;

  @Bindable
  protected com.calberio.sdk.tools.ButtonCallback mBottomButtonCallback;

  @Bindable
  protected com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel mViewModel;

  /**
   * The subclass passes every view already found, so all view fields are final and set before any
   * binding runs. _localFieldCount is the number of observables that subclass tracks.
   */
  protected ValidTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnBottomScan,
      androidx.constraintlayout.widget.Group dataBloc,
      android.widget.TextView description,
      com.calberio.android.eticketing.databinding.MticketErrorViewBinding errorView,
      androidx.appcompat.widget.AppCompatImageView iconInfo,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loadingState,
      android.widget.LinearLayout moreInfos,
      androidx.viewpager2.widget.ViewPager2 pager,
      android.widget.FrameLayout pagerContainer,
      androidx.constraintlayout.widget.Group profileBloc,
      android.widget.ImageView profileIcon,
      android.widget.TextView profileName,
      com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer,
      androidx.constraintlayout.widget.ConstraintLayout summaryInfo,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.constraintlayout.widget.ConstraintLayout validTicketLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomScan = btnBottomScan;
    this.dataBloc = dataBloc;
    this.description = description;
    this.errorView = errorView;
    this.iconInfo = iconInfo;
    this.loadingState = loadingState;
    this.moreInfos = moreInfos;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.profileBloc = profileBloc;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.shimmerViewContainer = shimmerViewContainer;
    this.summaryInfo = summaryInfo;
    this.tabLayout = tabLayout;
    this.validTicketLayout = validTicketLayout;
  }

  /**
   * Implemented by a subclass; the getter below only returns the stored field and refreshes no
   * view.
   */
  public abstract void setCurrentContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem currentContract);

  @Nullable
  public com.calberio.android.eticketing.data.porfolio.PortfolioItem getCurrentContract() {
    return mCurrentContract;
  }

  public abstract void setBottomButtonCallback(@Nullable com.calberio.sdk.tools.ButtonCallback bottomButtonCallback);

  @Nullable
  public com.calberio.sdk.tools.ButtonCallback getBottomButtonCallback() {
    return mBottomButtonCallback;
  }

  /**
   * Also abstract; getViewModel returns null until a view model is set.
   */
  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ValidTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the valid_tickets_fragment layout id; attachToRoot
    // true adds the new view to root.
    return ViewDataBinding.<ValidTicketsFragmentBinding>inflateInternal(inflater, R.layout.valid_tickets_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ValidTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view and no parent layout params
    // are applied.
    return ViewDataBinding.<ValidTicketsFragmentBinding>inflateInternal(inflater, R.layout.valid_tickets_fragment, null, false, component);
  }

  public static ValidTicketsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidTicketsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from valid_tickets_fragment; the cast holds only if the view
    // came from that layout.
    return (ValidTicketsFragmentBinding)bind(component, view, R.layout.valid_tickets_fragment);
  }
}

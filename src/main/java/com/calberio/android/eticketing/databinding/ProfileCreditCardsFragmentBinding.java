/*
 * Declares the binding contract for profile_credit_cards_fragment. It exposes the card list, the
 * pull-to-refresh container and the nested loading state binding, plus a view model variable that
 * a subclass turns into view updates. The views are handed to the constructor once and kept in
 * final fields, so callers reach them directly. The inflate overloads that take no component pass
 * DataBindingUtil's default, and bind wraps a view that was already inflated from this layout.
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
 * Data binding for profile_credit_cards_fragment: the saved cards, pulled to refresh, under a
 * loading state while the UserCreditCardViewModel works.
 */
public abstract class ProfileCreditCardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView creditCardsList;

  /**
   * Binding of the included loading_state layout, not a plain view; the subclass links it as a
   * contained binding so its updates run together with this one.
   */
  @NonNull
  public final com.calberio.android.eticketing.databinding.LoadingStateBinding loading;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefreshLayout;

  /**
   * View model whose isWorking value feeds the loading state; it may be null, and then the loading
   * binding receives null.
   */
  @Bindable
  protected com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel mViewModel;

  protected ProfileCreditCardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView creditCardsList,
      com.calberio.android.eticketing.databinding.LoadingStateBinding loading,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditCardsList = creditCardsList;
    this.loading = loading;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  /**
   * The implementation stores the model and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; a null root means nothing is
   * attached.
   */
  @NonNull
  public static ProfileCreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes an explicit binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ProfileCreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileCreditCardsFragmentBinding>inflateInternal(inflater, R.layout.profile_credit_cards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCreditCardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileCreditCardsFragmentBinding>inflateInternal(inflater, R.layout.profile_credit_cards_fragment, null, false, component);
  }

  /**
   * Expects a view that was inflated from profile_credit_cards_fragment.
   */
  public static ProfileCreditCardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCreditCardsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileCreditCardsFragmentBinding)bind(component, view, R.layout.profile_credit_cards_fragment);
  }
}

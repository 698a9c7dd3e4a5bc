/*
 * Holds typed references to the views of the choose_ticketing_profile_fragment layout: the root
 * ConstraintLayout, an included error view wrapped in its own binding, a main layout, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the view tree and passes it to bind. bind
 * looks up each view by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.android.eticketing.R;

public final class ChooseTicketingProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MticketErrorViewBinding error;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView profileRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ChooseTicketingProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MticketErrorViewBinding error, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView profileRecycler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.error = error;
    this.mainLayout = mainLayout;
    this.profileRecycler = profileRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTicketingProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTicketingProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_ticketing_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTicketingProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A missing view breaks out of the labeled block with id
    // still naming it, so the exception below reports that view.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error view is an include, so it is stored wrapped in MticketErrorViewBinding rather
      // than as a plain view.
      MticketErrorViewBinding binding_error = MticketErrorViewBinding.bind(error);

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.profileRecycler;
      RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new ChooseTicketingProfileFragmentBinding((ConstraintLayout) rootView, binding_error,
          mainLayout, profileRecycler, swipeRefreshLayout);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the info_fragment layout: a LinearLayout root holding
 * closeButton and ticketsList. Each inflate overload builds the view tree and passes it to bind.
 * bind looks up every required child by id and throws if any of them is absent. The constructor is
 * private and is called only from bind after those checks, so every field of an instance is
 * non-null.
 */
package com.calberio.android.mticket.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calberio.android.mticket.commons.R;

public final class InfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ListView ticketsList;

  private InfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeButton,
      @NonNull ListView ticketsList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ticketsList = ticketsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters in the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always gets the
    // inflated root and never the parent. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each failed lookup breaks out while id still holds that view's id, so
    // one error path reports the first absent child; the close button is checked before the list.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ticketsList;
      ListView ticketsList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsList == null) {
        break missingId;
      }

      // The cast expects a LinearLayout as the layout's root; any other root type throws
      // ClassCastException.
      return new InfoFragmentBinding((LinearLayout) rootView, closeButton, ticketsList);
    }
    // The resource name makes the message readable, for example a package-qualified name ending in
    // id/ticketsList instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

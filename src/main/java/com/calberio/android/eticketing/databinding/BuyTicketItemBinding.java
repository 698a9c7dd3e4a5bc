/*
 * Holds typed references to the views of the buy_ticket_item layout: a ConstraintLayout row with a
 * ticket icon, a name, two description texts, a quantity text with minus and plus buttons, a
 * barrier and a bottom border. Callers either inflate the layout, which passes the new root to
 * bind, or call bind on a view they already have. bind finds every child by id before it builds
 * the holder, so a finished holder has all its fields set, and none of them can be reassigned
 * afterwards.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;

public final class BuyTicketItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the row's root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final MaterialTextView quantity;

  @NonNull
  public final MaterialTextView ticketDescription;

  @NonNull
  public final AppCompatImageView ticketIcon;

  /**
   * Private, so instances come only from bind, after it has checked that none of these views is
   * null.
   */
  private BuyTicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bottomBorder, @NonNull MaterialTextView desc, @NonNull Button minusButton,
      @NonNull MaterialTextView name, @NonNull Button plusButton,
      @NonNull MaterialTextView quantity, @NonNull MaterialTextView ticketDescription,
      @NonNull AppCompatImageView ticketIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomBorder = bottomBorder;
    this.desc = desc;
    this.minusButton = minusButton;
    this.name = name;
    this.plusButton = plusButton;
    this.quantity = quantity;
    this.ticketDescription = ticketDescription;
    this.ticketIcon = ticketIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container; use the
    // three-argument form when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching by hand
    // afterwards keeps bind working on the layout's own root rather than on the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.buy_ticket_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTicketItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each step stores its id before searching, so on a break id names the first view not found;
    // this order decides which one is reported when several are absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.desc;
      MaterialTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.minus_button;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.quantity;
      MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.ticket_description;
      MaterialTextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      AppCompatImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all children were found.
      return new BuyTicketItemBinding((ConstraintLayout) rootView, barrier, bottomBorder, desc,
          minusButton, name, plusButton, quantity, ticketDescription, ticketIcon);
    }
    // Example: if barrier and bottomBorder are found but desc is not, id still holds R.id.desc and
    // the message ends in its resource name, such as com.calberio.android.eticketing:id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

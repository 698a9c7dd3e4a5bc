/*
 * Holds typed references to the views of the buy_ticket_od_item layout: a ticket row with an icon,
 * name, description, barrier and bottom border, and a single define button instead of quantity
 * controls. inflate creates the row and passes its root to bind. bind looks up the six children by
 * id in a fixed order and builds the holder only when all of them are found; otherwise it throws
 * with the missing view's resource name.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;

public final class BuyTicketOdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomBorder;

  /**
   * A MaterialButton, where the other ticket rows use plain Button minus and plus controls.
   */
  @NonNull
  public final MaterialButton defineButton;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView ticketDescription;

  @NonNull
  public final AppCompatImageView ticketIcon;

  /**
   * Private; bind is the only caller, and it passes views it has already found to be non-null.
   */
  private BuyTicketOdItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bottomBorder, @NonNull MaterialButton defineButton,
      @NonNull MaterialTextView name, @NonNull MaterialTextView ticketDescription,
      @NonNull AppCompatImageView ticketIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomBorder = bottomBorder;
    this.defineButton = defineButton;
    this.name = name;
    this.ticketDescription = ticketDescription;
    this.ticketIcon = ticketIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTicketOdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTicketOdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params and still returns
    // the row itself, which bind needs.
    View root = inflater.inflate(R.layout.buy_ticket_od_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTicketOdItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the code after this block
    // can name it.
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

      id = R.id.define_button;
      MaterialButton defineButton = ViewBindings.findChildViewById(rootView, id);
      if (defineButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BuyTicketOdItemBinding((ConstraintLayout) rootView, barrier, bottomBorder,
          defineButton, name, ticketDescription, ticketIcon);
    }
    // Example: if define_button is missing, barrier and bottomBorder were found, id is
    // R.id.define_button, and the message ends in a resource name such as
    // com.calberio.android.eticketing:id/define_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

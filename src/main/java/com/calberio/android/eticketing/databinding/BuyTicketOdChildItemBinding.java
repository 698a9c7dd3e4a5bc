/*
 * Holds typed references to the views of the buy_ticket_od_child_item layout: a row with the same
 * name, description, icon, quantity and plus/minus controls as the plain ticket row, plus a nested
 * content ConstraintLayout and edge, top-edge and bottom-edge views around it. It is built either
 * by inflating that layout, which then calls bind, or by calling bind directly on an existing
 * view. bind resolves all twelve child views in a fixed order and fails on the first one it cannot
 * find. Only then does it build the holder through the private constructor, so every field is set
 * once and never changes.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;

public final class BuyTicketOdChildItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final View bottomEdge;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which bind finds by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final View edge;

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

  @NonNull
  public final View topEdge;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is present.
   */
  private BuyTicketOdChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBorder, @NonNull View bottomEdge, @NonNull ConstraintLayout content,
      @NonNull MaterialTextView desc, @NonNull View edge, @NonNull Button minusButton,
      @NonNull MaterialTextView name, @NonNull Button plusButton,
      @NonNull MaterialTextView quantity, @NonNull MaterialTextView ticketDescription,
      @NonNull AppCompatImageView ticketIcon, @NonNull View topEdge) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.bottomEdge = bottomEdge;
    this.content = content;
    this.desc = desc;
    this.edge = edge;
    this.minusButton = minusButton;
    this.name = name;
    this.plusButton = plusButton;
    this.quantity = quantity;
    this.ticketDescription = ticketDescription;
    this.ticketIcon = ticketIcon;
    this.topEdge = topEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTicketOdChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTicketOdChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params while inflate still
    // returns the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.buy_ticket_od_child_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTicketOdChildItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // On a break, id holds the id whose lookup just returned null, since each step sets id before
    // it searches.
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // The layout uses both camelCase and snake_case ids (bottomBorder, bottom_edge), so renaming
      // either in the XML changes the R.id constant these lines read.
      id = R.id.bottom_edge;
      View bottomEdge = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdge == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      MaterialTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edge;
      View edge = ViewBindings.findChildViewById(rootView, id);
      if (edge == null) {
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

      id = R.id.top_edge;
      View topEdge = ViewBindings.findChildViewById(rootView, id);
      if (topEdge == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root is cast to ConstraintLayout, so a layout whose root
      // is another view type fails here instead.
      return new BuyTicketOdChildItemBinding((ConstraintLayout) rootView, bottomBorder, bottomEdge,
          content, desc, edge, minusButton, name, plusButton, quantity, ticketDescription,
          ticketIcon, topEdge);
    }
    // Example: if the first eleven views are found and only top_edge is missing, id is
    // R.id.top_edge and the message ends in a resource name such as
    // com.calberio.android.eticketing:id/top_edge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

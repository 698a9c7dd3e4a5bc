/*
 * Binds the profile card row: bind looks up the edit button, the name and profile id texts and the
 * radio button under a ConstraintLayout root and keeps them in final fields. inflate creates the
 * view without attaching it, adds it to the parent itself when asked, then calls bind. Nothing is
 * observed here, so callers set texts and listeners on the public fields themselves.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calberio.android.eticketing.R;

/**
 * View binding for ticketing_profile_card_item: a profile of the profile card, with its radio
 * and edit button.
 */
public final class TicketingProfileCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final RadioButton radio;

  private TicketingProfileCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton edit, @NonNull TextView name, @NonNull TextView profileId, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.edit = edit;
    this.name = name;
    this.profileId = profileId;
    this.radio = radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingProfileCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingProfileCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout params, so bind always
    // receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.ticketing_profile_card_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingProfileCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so when the first null breaks out of the
    // labeled block, the code after it can name the missing view.
    missingId: {
      id = R.id.edit;
      MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_id;
      TextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new TicketingProfileCardItemBinding((ConstraintLayout) rootView, edit, name, profileId, radio);
    }
    // Example: if no view has the id profile_id, the exception message ends with the resource name
    // of profile_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the create_ticketing_profile_fragment layout: a scrolling
 * form with first-name, last-name and e-mail input layouts, their edit fields and text labels, a
 * form container, two guidelines, a confirm button and a circular progress indicator. inflate
 * builds the view tree and passes it to bind. bind finds each of 14 views by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The root ScrollView is
 * exposed twice, as getRoot() and as rootScrollView.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.android.eticketing.R;

public final class CreateTicketingProfileFragmentBinding implements ViewBinding {
  /**
   * The inflated root; the same object is also published as rootScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirm;

  /**
   * email, firstname and lastname are TextInputLayout wrappers. The matching *Input fields hold
   * the editable TextInputEditText views, and the *Text fields are separate TextViews.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextInputLayout firstname;

  @NonNull
  public final TextInputEditText firstnameInput;

  @NonNull
  public final TextView firstnameText;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout lastname;

  @NonNull
  public final TextInputEditText lastnameInput;

  @NonNull
  public final TextView lastnameText;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Stores every reference as given. bind is the only caller, and it passes only views it has
   * already found.
   */
  private CreateTicketingProfileFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirm, @NonNull TextInputLayout email,
      @NonNull TextInputEditText emailInput, @NonNull TextView emailText,
      @NonNull TextInputLayout firstname, @NonNull TextInputEditText firstnameInput,
      @NonNull TextView firstnameText, @NonNull ConstraintLayout formContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextInputLayout lastname, @NonNull TextInputEditText lastnameInput,
      @NonNull TextView lastnameText, @NonNull CircularProgressIndicator progress,
      @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.email = email;
    this.emailInput = emailInput;
    this.emailText = emailText;
    this.firstname = firstname;
    this.firstnameInput = firstnameInput;
    this.firstnameText = firstnameText;
    this.formContainer = formContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lastname = lastname;
    this.lastnameInput = lastnameInput;
    this.lastnameText = lastnameText;
    this.progress = progress;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTicketingProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTicketingProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_ticketing_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTicketingProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first null breaks out with id naming that view, so the
    // views after it are not checked.
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputLayout firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstname_input;
      TextInputEditText firstnameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstnameInput == null) {
        break missingId;
      }

      id = R.id.firstname_text;
      TextView firstnameText = ViewBindings.findChildViewById(rootView, id);
      if (firstnameText == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so a layout without them also fails to bind.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputLayout lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastname_input;
      TextInputEditText lastnameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastnameInput == null) {
        break missingId;
      }

      id = R.id.lastname_text;
      TextView lastnameText = ViewBindings.findChildViewById(rootView, id);
      if (lastnameText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is not looked up by id: it is the passed view cast to ScrollView, so bind throws
      // ClassCastException if the root is another type.
      ScrollView rootScrollView = (ScrollView) rootView;

      return new CreateTicketingProfileFragmentBinding((ScrollView) rootView, confirm, email,
          emailInput, emailText, firstname, firstnameInput, firstnameText, formContainer,
          guidelineEnd, guidelineStart, lastname, lastnameInput, lastnameText, progress,
          rootScrollView);
    }
    // getResourceName gives the readable id name for the message. The exception is a
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the toolbar_background_layout resource, whose root is itself an ImageView, as a view
 * binding. The inflate overloads inflate that resource and hand the result to bind, which casts
 * the root and stores it both as the root and as toolbarBackgroundImage, so both fields always
 * refer to the same view.
 */
package com.is.android.annemasse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.annemasse.R;

import java.util.Objects;

public final class ToolbarBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView toolbarBackgroundImage;

  private ToolbarBackgroundLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView toolbarBackgroundImage) {
    this.rootView = rootView;
    this.toolbarBackgroundImage = toolbarBackgroundImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attaching is done by hand
    // below, so the root is added only when asked.
    View root = inflater.inflate(R.layout.toolbar_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view is not an ImageView; no child lookup is
    // needed because the image is the root.
    ImageView toolbarBackgroundImage = (ImageView) rootView;

    return new ToolbarBackgroundLayoutBinding((ImageView) rootView, toolbarBackgroundImage);
  }
}

/*
 * Binds the four views of the fragment_loading layout to typed fields. inflate builds the layout
 * and passes its root to bind. bind looks up each required id under that root, and throws if any
 * is absent, so every field of a built instance is non-null.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentLoadingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bckgrDetec;

  @NonNull
  public final ImageView detectingStamp;

  @NonNull
  public final ImageView loadingframe;

  @NonNull
  public final ImageView scanBar;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bckgrDetec, @NonNull ImageView detectingStamp,
      @NonNull ImageView loadingframe, @NonNull ImageView scanBar) {
    this.rootView = rootView;
    this.bckgrDetec = bckgrDetec;
    this.detectingStamp = detectingStamp;
    this.loadingframe = loadingframe;
    this.scanBar = scanBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root, which the binding needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw, with id still set to the failed lookup; if
    // loadingframe is missing, bckgrDetec and detectingStamp have already been found, and scanBar
    // is never checked.
    missingId: {
      id = R.id.bckgrDetec;
      MaterialCardView bckgrDetec = ViewBindings.findChildViewById(rootView, id);
      if (bckgrDetec == null) {
        break missingId;
      }

      id = R.id.detectingStamp;
      ImageView detectingStamp = ViewBindings.findChildViewById(rootView, id);
      if (detectingStamp == null) {
        break missingId;
      }

      id = R.id.loadingframe;
      ImageView loadingframe = ViewBindings.findChildViewById(rootView, id);
      if (loadingframe == null) {
        break missingId;
      }

      id = R.id.scanBar;
      ImageView scanBar = ViewBindings.findChildViewById(rootView, id);
      if (scanBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, bckgrDetec, detectingStamp,
          loadingframe, scanBar);
    }
    // Turns the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

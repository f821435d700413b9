/*
 * Binds the fragment_onboard_page2 layout's placeholder image, two texts and VideoView to typed
 * fields. inflate builds the layout and passes its root to bind. bind resolves each id under that
 * root in order, and builds the binding only when all four are present. The field set matches page
 * 1's binding, but the ids are looked up in this class's own layout.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class FragmentOnboardPage2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentOnboardPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeholder, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_onboard_page2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPage2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw, with id still naming it; if subtitleText is absent,
    // placeholder was found, and titleText and videoView are never checked.
    missingId: {
      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentOnboardPage2Binding((ConstraintLayout) rootView, placeholder, subtitleText,
          titleText, videoView);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_onboard_page1 layout's placeholder image, two texts and VideoView to typed
 * fields. inflate builds the layout and passes its root to bind. bind resolves each id under that
 * root in order, and creates the binding only when all four are found. Page 2's binding uses the
 * same id names, but each class inflates and binds against its own layout.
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

public final class FragmentOnboardPage1Binding implements ViewBinding {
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
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentOnboardPage1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboard_page1, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPage1Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, leaving id set to that view; if titleText is missing,
    // placeholder and subtitleText were found and videoView is never checked.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardPage1Binding((ConstraintLayout) rootView, placeholder, subtitleText,
          titleText, videoView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

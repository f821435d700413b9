/*
 * Binds the third onboarding page: a ConstraintLayout root holding an ImageView and a VideoView
 * found by id. inflate creates the view tree and hands it to bind. bind checks placeholder before
 * videoView and throws a NullPointerException naming the first id it cannot find.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

/**
 * Binds fragment_onboard_page3: the clip and the placeholder that covers it until it plays.
 */
public final class FragmentOnboardPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeholder;

  /**
   * Public and final, so callers read it directly and it refers to the same view for the binding's
   * whole life.
   */
  @NonNull
  public final VideoView videoView;

  private FragmentOnboardPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeholder, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters, then attaches by hand if asked.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_onboard_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardPage3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentOnboardPage3Binding((ConstraintLayout) rootView, placeholder, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_full_screen_image layout and exposes its back button container
 * and PhotoView as typed final fields. Inflation funnels into bind, which looks up backBtn and
 * then imageView below the root. If either is absent, bind throws a NullPointerException naming
 * the first one missing; otherwise it builds the binding through the private constructor.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * If the view under this id is not a PhotoView, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final PhotoView imageView;

  private FragmentFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull PhotoView imageView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that bind receives the layout root. parent must be
    // non-null if attachToParent is true, because it is then used for addView.
    View root = inflater.inflate(R.layout.fragment_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // With backBtn missing, imageView is never looked up and the error names backBtn.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new FragmentFullScreenImageBinding((ConstraintLayout) rootView, backBtn, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

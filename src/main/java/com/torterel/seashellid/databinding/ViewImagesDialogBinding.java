/*
 * Wraps the view_images_dialog layout and gives direct access to its back control and full-screen
 * ViewPager2. The inflate overloads build the tree and delegate to bind. bind finds both children
 * in order and then constructs the holder. A missing child stops the lookups and raises an
 * exception naming that child's resource. The root is cast to ConstraintLayout, so the layout's
 * top element must be one.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torterel.seashellid.R;

public final class ViewImagesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class placed under the backBtn id binds without a cast
   * error.
   */
  @NonNull
  public final View backBtn;

  /**
   * A typed reference, so callers can set its adapter and current page directly.
   */
  @NonNull
  public final ViewPager2 fullScreenViewPager;

  private ViewImagesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View backBtn,
      @NonNull ViewPager2 fullScreenViewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fullScreenViewPager = fullScreenViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not derived from a container and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation rather than by the inflater, and parent is then
    // dereferenced, so a null parent is only allowed with attachToParent false.
    View root = inflater.inflate(R.layout.view_images_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagesDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // backBtn is checked first, so a layout missing both views reports backBtn.
      id = R.id.backBtn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fullScreenViewPager;
      ViewPager2 fullScreenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewPager == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast is the last check before the holder exists.
      return new ViewImagesDialogBinding((ConstraintLayout) rootView, backBtn,
          fullScreenViewPager);
    }
    // Turns the stored numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

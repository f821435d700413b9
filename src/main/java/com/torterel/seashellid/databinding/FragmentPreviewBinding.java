/*
 * Binds the preview screen: a FrameLayout root and seven children. These are three apply buttons,
 * a back ImageView, date and time TextViews, and the preview ImageView. bind looks them up in that
 * order and stops at the first missing one, so the binding never holds a null field. inflate does
 * inflation, optional attachment and binding in one call; bind alone can wrap a view the caller
 * already inflated.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

/**
 * Holds the views of R.layout.fragment_preview.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three apply buttons are all TextViews and only their ids separate them, so a swapped id in
   * the layout binds the wrong button without error.
   */
  @NonNull
  public final TextView applyButtonBoth;

  @NonNull
  public final TextView applyButtonHome;

  @NonNull
  public final TextView applyButtonLock;

  /**
   * An ImageView here, while the dialog bindings bind the same R.id.backBtn as a TextView.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currentDateTextView;

  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final ImageView previewImageView;

  private FragmentPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applyButtonBoth,
      @NonNull TextView applyButtonHome,
      @NonNull TextView applyButtonLock,
      @NonNull ImageView backBtn,
      @NonNull TextView currentDateTextView,
      @NonNull TextView currentTimeTextView,
      @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.applyButtonBoth = applyButtonBoth;
    this.applyButtonHome = applyButtonHome;
    this.applyButtonLock = applyButtonLock;
    this.backBtn = backBtn;
    this.currentDateTextView = currentDateTextView;
    this.currentTimeTextView = currentTimeTextView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters resolve against it, while attachToRoot
    // false keeps the root out of it. The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and on the first null the block exits with id naming that
    // view. For example, a layout without currentTimeTextView yields a message ending in
    // id/currentTimeTextView.
    missingId: {
      id = R.id.applyButtonBoth;
      TextView applyButtonBoth = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonBoth == null) {
        break missingId;
      }

      id = R.id.applyButtonHome;
      TextView applyButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonHome == null) {
        break missingId;
      }

      id = R.id.applyButtonLock;
      TextView applyButtonLock = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonLock == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.currentDateTextView;
      TextView currentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTextView == null) {
        break missingId;
      }

      id = R.id.currentTimeTextView;
      TextView currentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTextView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The cast requires a FrameLayout root and throws
      // ClassCastException otherwise.
      return new FragmentPreviewBinding((FrameLayout) rootView, applyButtonBoth, applyButtonHome, applyButtonLock, backBtn, currentDateTextView, currentTimeTextView, previewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_loading_dialog layout and exposes its progress indicator and its text view.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. bind looks up icon_result, then text_result, and throws naming the first
 * one it cannot find. When both are found it builds a holder whose fields never change afterwards.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class ViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the icon_result id, and typed as ProgressBar, so the layout must place a
   * ProgressBar there or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ProgressBar iconResult;

  @NonNull
  public final TextView textResult;

  private ViewLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar iconResult, @NonNull TextView textResult) {
    this.rootView = rootView;
    this.iconResult = iconResult;
    this.textResult = textResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned this way has no parent and no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // Both lookups search below rootView; checking stops at the first id that yields null.
      id = R.id.icon_result;
      ProgressBar iconResult = ViewBindings.findChildViewById(rootView, id);
      if (iconResult == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      // Reached only with both views present; a root that is not a ConstraintLayout fails at this
      // cast.
      return new ViewLoadingDialogBinding((ConstraintLayout) rootView, iconResult, textResult);
    }
    // The resource name is read from the root's Resources, so the message shows the name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

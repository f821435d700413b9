/*
 * Wraps the dialog_ticked layout, giving typed access to one image view and one text view. inflate
 * creates the tree without attaching, optionally adds it to the given parent, and passes it to
 * bind. bind looks up both children by id and casts the root to ConstraintLayout.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class DialogTickedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconResult;

  @NonNull
  public final TextView textResult;

  private DialogTickedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconResult,
      @NonNull TextView textResult) {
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
  public static DialogTickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root itself; the parent, if any, only
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ticked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTickedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.icon_result;
      // The image is checked first, so if both views are absent the exception names icon_result.
      ImageView iconResult = ViewBindings.findChildViewById(rootView, id);
      if (iconResult == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      return new DialogTickedBinding((ConstraintLayout) rootView, iconResult, textResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as one ending in id/text_result, so a
    // layout lacking that id fails here rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

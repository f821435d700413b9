/*
 * Gives typed access to the edit button, image and title of a collection-detail row. Inflating
 * ends in bind. bind finds the three ids in order under the root and throws, naming the first one
 * missing, if any lookup returns null.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

/**
 * Holds the views of R.layout.item_collectiondetail. Written by hand in the style of the generated
 * bindings.
 */
public final class ItemCollectiondetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editBtnId;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private ItemCollectiondetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView editBtnId,
      @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.editBtnId = editBtnId;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectiondetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectiondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the view is added
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_collectiondetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectiondetailBinding bind(@NonNull View rootView) {
    // After a break, id is the last one tried, which is the missing one.
    int id;
    missingId: {
      id = R.id.editBtnId;
      // Lookups run editBtnId, then img, then title. If two are missing, only the first in this
      // order is reported.
      ImageView editBtnId = ViewBindings.findChildViewById(rootView, id);
      if (editBtnId == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemCollectiondetailBinding((LinearLayout) rootView, editBtnId, img, title);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_recent layout so callers reach its seven named child views through final fields
 * instead of looking each one up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child, builds the holder through the private constructor, and
 * fails with the resource name of the first absent view. The fields are set once, so a holder
 * stays tied to the tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRecentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root to ConstraintLayout before
   * storing it, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView CardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView editBtnId;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout titleAndDesId;

  @NonNull
  public final TextView type;

  private ItemRecentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView CardView,
      @NonNull TextView date, @NonNull ImageView editBtnId, @NonNull ImageView itemImage,
      @NonNull TextView itemTitle, @NonNull LinearLayout titleAndDesId, @NonNull TextView type) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.date = date;
    this.editBtnId = editBtnId;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.titleAndDesId = titleAndDesId;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both date and type are
      // absent, only date is named in the error.
      id = R.id.CardView;
      MaterialCardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.editBtnId;
      ImageView editBtnId = ViewBindings.findChildViewById(rootView, id);
      if (editBtnId == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.titleAndDesId;
      LinearLayout titleAndDesId = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDesId == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemRecentBinding((ConstraintLayout) rootView, CardView, date, editBtnId,
          itemImage, itemTitle, titleAndDesId, type);
    }
    // Only the break statements lead here; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

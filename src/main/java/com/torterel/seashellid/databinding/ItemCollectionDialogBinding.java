/*
 * Gives typed access to a collection's title, item count, creation date, edit button and three
 * preview images. Both inflate overloads end in bind. bind looks each id up under the root in a
 * fixed order and either returns a holder with all seven views or throws, naming the first id it
 * could not find.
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
 * Holds the views of R.layout.item_collection_dialog. Written by hand in the style of the generated
 * bindings.
 */
public final class ItemCollectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CollectionTitleId;

  @NonNull
  public final TextView TvNumberOfItems;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView editBtnId;

  @NonNull
  public final ImageView newestImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  private ItemCollectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CollectionTitleId, @NonNull TextView TvNumberOfItems,
      @NonNull TextView createDate, @NonNull ImageView editBtnId, @NonNull ImageView newestImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.CollectionTitleId = CollectionTitleId;
    this.TvNumberOfItems = TvNumberOfItems;
    this.createDate = createDate;
    this.editBtnId = editBtnId;
    this.newestImage = newestImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done by addView after inflation. When
    // attachToParent is true the parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_collection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw below, so the error
    // code is written once.
    missingId: {
      id = R.id.CollectionTitleId;
      // findChildViewById searches the root's descendants for the id. A view that exists but has
      // another type makes the assignment throw ClassCastException rather than the missing-id
      // error.
      TextView CollectionTitleId = ViewBindings.findChildViewById(rootView, id);
      if (CollectionTitleId == null) {
        break missingId;
      }

      id = R.id.TvNumberOfItems;
      TextView TvNumberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (TvNumberOfItems == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.editBtnId;
      ImageView editBtnId = ViewBindings.findChildViewById(rootView, id);
      if (editBtnId == null) {
        break missingId;
      }

      id = R.id.newestImage;
      ImageView newestImage = ViewBindings.findChildViewById(rootView, id);
      if (newestImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself must be a LinearLayout.
      return new ItemCollectionDialogBinding((LinearLayout) rootView, CollectionTitleId,
          TvNumberOfItems, createDate, editBtnId, newestImage, secondImage, thirdImage);
    }
    // Example: if newestImage is absent, id still equals R.id.newestImage. The message then ends
    // with its full resource name in package:id/newestImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

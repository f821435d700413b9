/*
 * Holds direct references to the views of the dialog_sortby layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind finds ten required children by id and either constructs the holder or throws, naming the
 * first id it could not find. The root must be a ConstraintLayout because bind casts it. Instances
 * come only from bind, since the constructor is private and every field is final.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogSortbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout AtoZ;

  @NonNull
  public final LinearLayout ZtoA;

  @NonNull
  public final View backBtn;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout datesaved;

  @NonNull
  public final LinearLayout lastviewed;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  private DialogSortbyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout AtoZ,
      @NonNull LinearLayout ZtoA, @NonNull View backBtn, @NonNull MaterialCardView card,
      @NonNull LinearLayout datesaved, @NonNull LinearLayout lastviewed, @NonNull ImageView tick1,
      @NonNull ImageView tick2, @NonNull ImageView tick3, @NonNull ImageView tick4) {
    this.rootView = rootView;
    this.AtoZ = AtoZ;
    this.ZtoA = ZtoA;
    this.backBtn = backBtn;
    this.card = card;
    this.datesaved = datesaved;
    this.lastviewed = lastviewed;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, not
    // the parent; the parent only supplies layout parameters here, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_sortby, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortbyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.AtoZ;
      // Lookups run in this fixed order, so if both AtoZ and tick3 are missing, only AtoZ is
      // reported and the rest are never searched.
      LinearLayout AtoZ = ViewBindings.findChildViewById(rootView, id);
      if (AtoZ == null) {
        break missingId;
      }

      id = R.id.ZtoA;
      LinearLayout ZtoA = ViewBindings.findChildViewById(rootView, id);
      if (ZtoA == null) {
        break missingId;
      }

      id = R.id.backBtn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.datesaved;
      LinearLayout datesaved = ViewBindings.findChildViewById(rootView, id);
      if (datesaved == null) {
        break missingId;
      }

      id = R.id.lastviewed;
      LinearLayout lastviewed = ViewBindings.findChildViewById(rootView, id);
      if (lastviewed == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.tick4;
      ImageView tick4 = ViewBindings.findChildViewById(rootView, id);
      if (tick4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // inflated root is another type.
      return new DialogSortbyBinding((ConstraintLayout) rootView, AtoZ, ZtoA, backBtn, card,
          datesaved, lastviewed, tick1, tick2, tick3, tick4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract: for a missing tick3 the
    // message ends with id/tick3, taken from the package:type/entry name returned above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

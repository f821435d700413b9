/*
 * Gives typed access to a market offer row's price, thumbnail and title. Every inflate goes
 * through bind. bind resolves the three ids in a fixed order under the LinearLayout root and
 * throws with the resource name of the first id that is missing.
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

public final class ItemMarketOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ImageView productThumbnail;

  @NonNull
  public final TextView productTitle;

  private ItemMarketOffersBinding(@NonNull LinearLayout rootView, @NonNull TextView productPrice, @NonNull ImageView productThumbnail, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productPrice = productPrice;
    this.productThumbnail = productThumbnail;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps the parent's layout params. The attach, when
    // requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketOffersBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error names the view that broke out of the block.
    int id;
    missingId: {
      // Order decides the message: with price and title both absent, productPrice is the one
      // reported.
      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productThumbnail;
      ImageView productThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnail == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast.
      return new ItemMarketOffersBinding((LinearLayout) rootView, productPrice, productThumbnail, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

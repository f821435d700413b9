/*
 * Gives typed access to eight views of the fragment_article layout. inflate builds the tree from
 * the layout, optionally adds it to a parent, and hands it to bind. bind searches for each id in
 * field order and stops at the first one that is absent. Otherwise it builds the holder around the
 * root cast to ConstraintLayout. Field names mostly match their ids, but the sub_headline id is
 * stored in subHeadline.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImagePreviewId;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout exitBtn;

  /**
   * Declared as a plain View, so bind accepts any view type under the fakeView id.
   */
  @NonNull
  public final View fakeView;

  @NonNull
  public final TextView headline;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvArticleSectionsAdapter;

  @NonNull
  public final TextView subHeadline;

  private FragmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImagePreviewId, @NonNull TextView author, @NonNull TextView date,
      @NonNull FrameLayout exitBtn, @NonNull View fakeView, @NonNull TextView headline,
      @NonNull RecyclerView rcvArticleSectionsAdapter, @NonNull TextView subHeadline) {
    this.rootView = rootView;
    this.ImagePreviewId = ImagePreviewId;
    this.author = author;
    this.date = date;
    this.exitBtn = exitBtn;
    this.fakeView = fakeView;
    this.headline = headline;
    this.rcvArticleSectionsAdapter = rcvArticleSectionsAdapter;
    this.subHeadline = subHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; the parent, when
    // given, only supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ImagePreviewId;
      // The search covers rootView's descendants; a null result for any id ends the block and
      // skips the remaining lookups, so a missing date leaves exitBtn through subHeadline
      // unchecked.
      ImageView ImagePreviewId = ViewBindings.findChildViewById(rootView, id);
      if (ImagePreviewId == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      FrameLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.fakeView;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.rcvArticleSectionsAdapter;
      RecyclerView rcvArticleSectionsAdapter = ViewBindings.findChildViewById(rootView, id);
      if (rcvArticleSectionsAdapter == null) {
        break missingId;
      }

      id = R.id.sub_headline;
      TextView subHeadline = ViewBindings.findChildViewById(rootView, id);
      if (subHeadline == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; a root of another type makes this cast
      // throw ClassCastException.
      return new FragmentArticleBinding((ConstraintLayout) rootView, ImagePreviewId, author, date,
          exitBtn, fakeView, headline, rcvArticleSectionsAdapter, subHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException with the resolved resource name, for example one ending in
    // id/sub_headline, keeps bind from ever returning a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_collection layout and gives callers typed references to its
 * views, so they do not need repeated id lookups. Both inflate overloads end in bind, which is the
 * only place an instance is built. bind finds each required child by id, wraps the included
 * empty-collections layout in its own binding, and passes everything to the private constructor.
 * Every field is final and set once there. Because bind throws instead of returning a partial
 * object, every reference on a returned instance is non-null.
 */
package com.torterel.seashellid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and exposed only through getRoot; bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout HaveCollection;

  @NonNull
  public final RecyclerView RvCollectionList;

  @NonNull
  public final MaterialCardView btnNewCollection;

  /**
   * Holds the binding that IncludeEmptyCollectionsBinding.bind returned for the included view, not
   * the raw view itself.
   */
  @NonNull
  public final IncludeEmptyCollectionsBinding includedEmptyCollections;

  @NonNull
  public final ConstraintLayout line2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberOfCollections;

  @NonNull
  public final MaterialCardView sortBtn;

  @NonNull
  public final TextView tvMyCollections;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout HaveCollection, @NonNull RecyclerView RvCollectionList,
      @NonNull MaterialCardView btnNewCollection,
      @NonNull IncludeEmptyCollectionsBinding includedEmptyCollections,
      @NonNull ConstraintLayout line2, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView numberOfCollections, @NonNull MaterialCardView sortBtn,
      @NonNull TextView tvMyCollections) {
    this.rootView = rootView;
    this.HaveCollection = HaveCollection;
    this.RvCollectionList = RvCollectionList;
    this.btnNewCollection = btnNewCollection;
    this.includedEmptyCollections = includedEmptyCollections;
    this.line2 = line2;
    this.nestedScrollView = nestedScrollView;
    this.numberOfCollections = numberOfCollections;
    this.sortBtn = sortBtn;
    this.tvMyCollections = tvMyCollections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; callers add getRoot themselves.
   */
  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. This way inflate
    // returns the layout root rather than the parent, and the root is what bind needs; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that was not found. For example, if both sortBtn and tvMyCollections
    // are absent, the sortBtn check runs first, so sortBtn is the id reported.
    missingId: {
      id = R.id.HaveCollection;
      ConstraintLayout HaveCollection = ViewBindings.findChildViewById(rootView, id);
      if (HaveCollection == null) {
        break missingId;
      }

      id = R.id.RvCollectionList;
      RecyclerView RvCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (RvCollectionList == null) {
        break missingId;
      }

      id = R.id.btnNewCollection;
      MaterialCardView btnNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCollection == null) {
        break missingId;
      }

      id = R.id.includedEmptyCollections;
      View includedEmptyCollections = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyCollections == null) {
        break missingId;
      }
      // Runs only once the include view has been found, so the nested bind is never handed null.
      IncludeEmptyCollectionsBinding binding_includedEmptyCollections = IncludeEmptyCollectionsBinding.bind(includedEmptyCollections);

      id = R.id.line2;
      ConstraintLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.numberOfCollections;
      TextView numberOfCollections = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCollections == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      MaterialCardView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.tvMyCollections;
      TextView tvMyCollections = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollections == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentCollectionBinding((ConstraintLayout) rootView, HaveCollection,
          RvCollectionList, btnNewCollection, binding_includedEmptyCollections, line2,
          nestedScrollView, numberOfCollections, sortBtn, tvMyCollections);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

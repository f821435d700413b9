/*
 * Holds typed references to the views of the fragment_best_matches layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods inflate that layout and then hand the root
 * to bind. bind looks up each required child by its R.id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. It calls the private constructor only
 * when every lookup has succeeded. Every instance therefore has all of its public fields set to
 * non-null views, fixed for its lifetime, and its root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torterel.seashellid.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Final with a private constructor, so bind is the only way to get an instance. Fields are read
 * once at binding time, so views added to or replaced in the tree later are not reflected here.
 */
public final class FragmentBestMatchesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view given to bind, only cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the widget class the layout uses for its id, since bind
   * assigns the lookup result to a variable of this type.
   */
  @NonNull
  public final MaterialCardView BackToCameraBtn;

  /**
   * Field names are camelCase forms of the layout ids, so this one comes from R.id.Class_line and
   * OrderLine comes from R.id.Order_Line; search the layout XML by id, not by field name.
   */
  @NonNull
  public final LinearLayout ClassLine;

  @NonNull
  public final LinearLayout GenusLine;

  @NonNull
  public final LinearLayout KingdomLine;

  @NonNull
  public final LinearLayout LinearDetail;

  @NonNull
  public final LinearLayout OrderLine;

  @NonNull
  public final LinearLayout SpeciesLine;

  @NonNull
  public final LinearLayout SubclassLine;

  @NonNull
  public final LinearLayout View1Description;

  @NonNull
  public final LinearLayout View1OtherImage;

  @NonNull
  public final MaterialCardView addToCollectionBtn;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MaterialCardView cardthumb;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final MaterialCardView eBayDialogBtn;

  @NonNull
  public final ConstraintLayout info;

  /**
   * No adapter is set on this pager or on marketOffersRecyclerView here; the binding stores them
   * exactly as inflated.
   */
  @NonNull
  public final ViewPager2 inlineImagesViewPager;

  @NonNull
  public final LinearLayout isThis;

  @NonNull
  public final RecyclerView marketOffersRecyclerView;

  @NonNull
  public final MaterialCardView noBtn;

  @NonNull
  public final TextView otherImagesLabel;

  @NonNull
  public final LinearLayout phylumLine;

  @NonNull
  public final TextView price;

  /**
   * Filled from R.id.product_name, another id whose underscore is dropped in the field name.
   */
  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView seashellThumbnail;

  @NonNull
  public final LinearLayout specificationCard;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGenus;

  @NonNull
  public final TextView tvKingdom;

  @NonNull
  public final TextView tvMarketOffers;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhylum;

  @NonNull
  public final TextView tvRefPrice;

  /**
   * tvSpeci and tvSpecies are separate views with separate ids, and both are required.
   */
  @NonNull
  public final TextView tvSpeci;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSubclass;

  @NonNull
  public final LinearLayout viewAllListings;

  @NonNull
  public final MaterialCardView viewAllListingsBtn;

  @NonNull
  public final MaterialCardView yesBtn;

  /**
   * Stores each argument without checks and relies on bind having rejected nulls. Many parameters
   * share a type, so a swapped argument order in the bind call would still compile while wiring
   * views to the wrong fields.
   */
  private FragmentBestMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView BackToCameraBtn, @NonNull LinearLayout ClassLine,
      @NonNull LinearLayout GenusLine, @NonNull LinearLayout KingdomLine,
      @NonNull LinearLayout LinearDetail, @NonNull LinearLayout OrderLine,
      @NonNull LinearLayout SpeciesLine, @NonNull LinearLayout SubclassLine,
      @NonNull LinearLayout View1Description, @NonNull LinearLayout View1OtherImage,
      @NonNull MaterialCardView addToCollectionBtn, @NonNull ImageView backButton,
      @NonNull ConstraintLayout bottomBar, @NonNull MaterialCardView cardthumb,
      @NonNull TextView descriptionLabel, @NonNull MaterialCardView eBayDialogBtn,
      @NonNull ConstraintLayout info, @NonNull ViewPager2 inlineImagesViewPager,
      @NonNull LinearLayout isThis, @NonNull RecyclerView marketOffersRecyclerView,
      @NonNull MaterialCardView noBtn, @NonNull TextView otherImagesLabel,
      @NonNull LinearLayout phylumLine, @NonNull TextView price, @NonNull TextView productName,
      @NonNull ImageView seashellThumbnail, @NonNull LinearLayout specificationCard,
      @NonNull ConstraintLayout topbar, @NonNull TextView tvClass, @NonNull TextView tvGenus,
      @NonNull TextView tvKingdom, @NonNull TextView tvMarketOffers, @NonNull TextView tvOrder,
      @NonNull TextView tvPhylum, @NonNull TextView tvRefPrice, @NonNull TextView tvSpeci,
      @NonNull TextView tvSpecies, @NonNull TextView tvSubclass, @NonNull LinearLayout viewAllListings,
      @NonNull MaterialCardView viewAllListingsBtn, @NonNull MaterialCardView yesBtn) {
    // Assignments follow parameter order one to one. Adding a view means a new field, parameter,
    // assignment, lookup and bind argument, all kept in step.
    this.rootView = rootView;
    this.BackToCameraBtn = BackToCameraBtn;
    this.ClassLine = ClassLine;
    this.GenusLine = GenusLine;
    this.KingdomLine = KingdomLine;
    this.LinearDetail = LinearDetail;
    this.OrderLine = OrderLine;
    this.SpeciesLine = SpeciesLine;
    this.SubclassLine = SubclassLine;
    this.View1Description = View1Description;
    this.View1OtherImage = View1OtherImage;
    this.addToCollectionBtn = addToCollectionBtn;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.cardthumb = cardthumb;
    this.descriptionLabel = descriptionLabel;
    this.eBayDialogBtn = eBayDialogBtn;
    this.info = info;
    this.inlineImagesViewPager = inlineImagesViewPager;
    this.isThis = isThis;
    this.marketOffersRecyclerView = marketOffersRecyclerView;
    this.noBtn = noBtn;
    this.otherImagesLabel = otherImagesLabel;
    this.phylumLine = phylumLine;
    this.price = price;
    this.productName = productName;
    this.seashellThumbnail = seashellThumbnail;
    this.specificationCard = specificationCard;
    this.topbar = topbar;
    this.tvClass = tvClass;
    this.tvGenus = tvGenus;
    this.tvKingdom = tvKingdom;
    this.tvMarketOffers = tvMarketOffers;
    this.tvOrder = tvOrder;
    this.tvPhylum = tvPhylum;
    this.tvRefPrice = tvRefPrice;
    this.tvSpeci = tvSpeci;
    this.tvSpecies = tvSpecies;
    this.tvSubclass = tvSubclass;
    this.viewAllListings = viewAllListings;
    this.viewAllListingsBtn = viewAllListingsBtn;
    this.yesBtn = yesBtn;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
   * view is added to some container.
   */
  @NonNull
  public static FragmentBestMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams from it, but attachToRoot stays
    // false. Attaching by hand below keeps the returned root as the inflated view rather than
    // parent, which inflate would return if told to attach.
    View root = inflater.inflate(R.layout.fragment_best_matches, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a required view is missing the exception comes after the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must contain every id below and be a ConstraintLayout.
   */
  @NonNull
  public static FragmentBestMatchesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported below.
    int id;
    // id is set before each lookup, so at a break it names the view just found missing. Views
    // checked earlier have passed, and later ones are never looked up.
    missingId: {
      // Lookups run in ASCII order of the field names, capitals first, so BackToCameraBtn is
      // checked before addToCollectionBtn. When several views are missing, the earliest in that
      // order is the one reported.
      id = R.id.BackToCameraBtn;
      // findChildViewById searches the descendants of rootView and is generic, so the variable
      // type drives an unchecked cast. An id given to a different widget class fails here with
      // ClassCastException rather than yielding null.
      MaterialCardView BackToCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackToCameraBtn == null) {
        break missingId;
      }

      id = R.id.Class_line;
      LinearLayout ClassLine = ViewBindings.findChildViewById(rootView, id);
      if (ClassLine == null) {
        break missingId;
      }

      id = R.id.Genus_line;
      LinearLayout GenusLine = ViewBindings.findChildViewById(rootView, id);
      if (GenusLine == null) {
        break missingId;
      }

      id = R.id.Kingdom_line;
      LinearLayout KingdomLine = ViewBindings.findChildViewById(rootView, id);
      if (KingdomLine == null) {
        break missingId;
      }

      id = R.id.LinearDetail;
      LinearLayout LinearDetail = ViewBindings.findChildViewById(rootView, id);
      if (LinearDetail == null) {
        break missingId;
      }

      id = R.id.Order_Line;
      LinearLayout OrderLine = ViewBindings.findChildViewById(rootView, id);
      if (OrderLine == null) {
        break missingId;
      }

      id = R.id.Species_line;
      LinearLayout SpeciesLine = ViewBindings.findChildViewById(rootView, id);
      if (SpeciesLine == null) {
        break missingId;
      }

      id = R.id.Subclass_line;
      LinearLayout SubclassLine = ViewBindings.findChildViewById(rootView, id);
      if (SubclassLine == null) {
        break missingId;
      }

      id = R.id.View1Description;
      LinearLayout View1Description = ViewBindings.findChildViewById(rootView, id);
      if (View1Description == null) {
        break missingId;
      }

      id = R.id.View1OtherImage;
      LinearLayout View1OtherImage = ViewBindings.findChildViewById(rootView, id);
      if (View1OtherImage == null) {
        break missingId;
      }

      id = R.id.addToCollectionBtn;
      MaterialCardView addToCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCollectionBtn == null) {
        break missingId;
      }

      // backButton is an ImageView while BackToCameraBtn is a MaterialCardView; both are required
      // and checked separately.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cardthumb;
      MaterialCardView cardthumb = ViewBindings.findChildViewById(rootView, id);
      if (cardthumb == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.eBayDialogBtn;
      MaterialCardView eBayDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (eBayDialogBtn == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inlineImagesViewPager;
      ViewPager2 inlineImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (inlineImagesViewPager == null) {
        break missingId;
      }

      id = R.id.isThis;
      LinearLayout isThis = ViewBindings.findChildViewById(rootView, id);
      if (isThis == null) {
        break missingId;
      }

      id = R.id.marketOffersRecyclerView;
      RecyclerView marketOffersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketOffersRecyclerView == null) {
        break missingId;
      }

      id = R.id.noBtn;
      MaterialCardView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.otherImagesLabel;
      TextView otherImagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesLabel == null) {
        break missingId;
      }

      // The lowercase id phylum_line maps to phylumLine, so it sorts among the lowercase names,
      // unlike the capitalized Class_line and Genus_line group.
      id = R.id.phylum_line;
      LinearLayout phylumLine = ViewBindings.findChildViewById(rootView, id);
      if (phylumLine == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.seashellThumbnail;
      ImageView seashellThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (seashellThumbnail == null) {
        break missingId;
      }

      id = R.id.specificationCard;
      LinearLayout specificationCard = ViewBindings.findChildViewById(rootView, id);
      if (specificationCard == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvGenus;
      TextView tvGenus = ViewBindings.findChildViewById(rootView, id);
      if (tvGenus == null) {
        break missingId;
      }

      id = R.id.tvKingdom;
      TextView tvKingdom = ViewBindings.findChildViewById(rootView, id);
      if (tvKingdom == null) {
        break missingId;
      }

      id = R.id.tvMarketOffers;
      TextView tvMarketOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketOffers == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPhylum;
      TextView tvPhylum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhylum == null) {
        break missingId;
      }

      // tvRefPrice is distinct from price, which is looked up earlier under R.id.price.
      id = R.id.tvRefPrice;
      TextView tvRefPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefPrice == null) {
        break missingId;
      }

      id = R.id.tvSpeci;
      TextView tvSpeci = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeci == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvSubclass;
      TextView tvSubclass = ViewBindings.findChildViewById(rootView, id);
      if (tvSubclass == null) {
        break missingId;
      }

      // viewAllListings and viewAllListingsBtn are two distinct ids, a LinearLayout and a
      // MaterialCardView; the shorter name sorts first.
      id = R.id.viewAllListings;
      LinearLayout viewAllListings = ViewBindings.findChildViewById(rootView, id);
      if (viewAllListings == null) {
        break missingId;
      }

      id = R.id.viewAllListingsBtn;
      MaterialCardView viewAllListingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllListingsBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      MaterialCardView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root of another type still has its
      // children checked first and then fails with ClassCastException instead of the missing-view
      // error.
      return new FragmentBestMatchesBinding((ConstraintLayout) rootView, BackToCameraBtn, ClassLine,
          GenusLine, KingdomLine, LinearDetail, OrderLine, SpeciesLine, SubclassLine,
          View1Description, View1OtherImage, addToCollectionBtn, backButton, bottomBar, cardthumb,
          descriptionLabel, eBayDialogBtn, info, inlineImagesViewPager, isThis,
          marketOffersRecyclerView, noBtn, otherImagesLabel, phylumLine, price, productName,
          seashellThumbnail, specificationCard, topbar, tvClass, tvGenus, tvKingdom,
          tvMarketOffers, tvOrder, tvPhylum, tvRefPrice, tvSpeci, tvSpecies, tvSubclass,
          viewAllListings, viewAllListingsBtn, yesBtn);
    }
    // getResourceName returns the full package:type/entry form. For example, if yesBtn is absent
    // the message ends in com.torterel.seashellid:id/yesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports by resource name, built with String.concat, rather than by the raw integer id, which
    // is harder to match to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

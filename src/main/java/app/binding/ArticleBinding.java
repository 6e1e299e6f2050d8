/*
 * Binds the views of the fragment_article layout, whose root is a LinearLayout, into typed final
 * fields so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up every required child by id and wraps the piece_reload child in its own
 * LoadingRetryBinding. It then either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * in the same inflated tree for the binding's whole life.
 */
public final class ArticleBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout, and handed out unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final SuperTextView navigationSubTitle;

  @NonNull
  public final SuperTextView navigationTitle;

  /**
   * A nested binding over the included layout rather than a raw view, so callers reach that
   * layout's views through this field.
   */
  @NonNull
  public final LoadingRetryBinding pieceReload;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ControllableViewPager viewpager;

  /**
   * Stores the views as given without checks; the non-null promises hold because bind reaches this
   * call only after every lookup has succeeded.
   */
  private ArticleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout listContainer, @NonNull ImageView navigationIcon,
      @NonNull SuperTextView navigationSubTitle, @NonNull SuperTextView navigationTitle,
      @NonNull LoadingRetryBinding pieceReload, @NonNull SlidingTabLayout tablayout,
      @NonNull LinearLayout toolbar, @NonNull AppCompatTextView tvSearch,
      @NonNull ControllableViewPager viewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.listContainer = listContainer;
    this.navigationIcon = navigationIcon;
    this.navigationSubTitle = navigationSubTitle;
    this.navigationTitle = navigationTitle;
    this.pieceReload = pieceReload;
    this.tabLayout = tablayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.viewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is unattached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the returned view
    // is the layout's own root, which bind needs. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so if several views are absent only the earliest in the
    // sequence is reported. The casts are not checked, so a view of another type under one of
    // these ids throws ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_sub_title;
      SuperTextView navigationSubTitle = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (navigationSubTitle == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      SuperTextView navigationTitle = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.piece_reload;
      View pieceReload = ViewBindings.findChildViewById(rootView, id);
      if (pieceReload == null) {
        break missingId;
      }
      // Builds the nested binding only after its root child has been found.
      LoadingRetryBinding binding_pieceReload = LoadingRetryBinding.bind(pieceReload);

      id = R.id.tablayout;
      SlidingTabLayout tablayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ControllableViewPager viewpager = (ControllableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here, after every child lookup has passed.
      return new ArticleBinding((LinearLayout) rootView, divider, etInput, ivClear, ivSearch,
          listContainer, navigationIcon, navigationSubTitle, navigationTitle, binding_pieceReload,
          tablayout, toolbar, tvSearch, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_search is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

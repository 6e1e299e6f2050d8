/*
 * Binds a Game to a rank list item: cover image, name, combined tag text, reserved count, official
 * score with its icon, the first complex tag's icon and name, and a brief. setGame and
 * invalidateAll only record dirty bits and request a rebind. executeBindings later reads the
 * Game's fields in one pass, derives the reserved-count string and the first complex tag, and
 * writes every bound view whenever either bit is set. The ten id-only views in sViewsWithIds are
 * handed to the base class and get no values here.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Game;

public class ItemRankGameBindingImpl extends ItemRankGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Bound views take binding indexes 0 to 10, so the id-only views are numbered after them, from
    // 11 to 20.
    sViewsWithIds.put(R.id.container, 11);
    sViewsWithIds.put(R.id.container_left, 12);
    sViewsWithIds.put(R.id.iv_rank, 13);
    sViewsWithIds.put(R.id.tv_rank, 14);
    sViewsWithIds.put(R.id.tag_layout, 15);
    sViewsWithIds.put(R.id.reservedCountlayout, 16);
    sViewsWithIds.put(R.id.container_download, 17);
    sViewsWithIds.put(R.id.btn_download, 18);
    sViewsWithIds.put(R.id.btn_gray_download, 19);
    sViewsWithIds.put(R.id.btn_circle_download, 20);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final TextView reservedCountText;
  @NonNull
  private final ImageView ivIcon;
  @NonNull
  private final TextView scoreText;
  @NonNull
  private final LinearLayout tagLayout;
  @NonNull
  private final ImageView ivTagIcon;
  @NonNull
  private final TextView tvTagName;
  @NonNull
  private final TextView tvBrief;

  // State
  private long dirtyFlags = -1;

  public ItemRankGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 21 is one past the highest index, 20, so the returned array has a slot for every
    // mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ItemRankGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order; of these, only the cover at 1, the name at 2
    // and the tag text at 3 carry bindings, and the other bound views go into the private fields
    // below.
    super(bindingComponent, root, 0,
        (CircleProgressView) bindings[20],
        (ProgressView) bindings[18],
        (TextView) bindings[19],
        (RelativeLayout) bindings[11],
        (LinearLayout) bindings[17],
        (LinearLayout) bindings[12],
        (ImageView) bindings[1],
        (ImageView) bindings[13],
        (LinearLayout) bindings[16],
        (LinearLayout) bindings[15],
        (TextView) bindings[3],
        (TextView) bindings[14],
        (TextView) bindings[2]
    );
    // Bound views are located by their layout tags; each tag is cleared once its view is stored.
    this.ivCover.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.reservedCountText = (TextView) bindings[10];
    this.reservedCountText.setTag(null);
    this.ivIcon = (ImageView) bindings[4];
    this.ivIcon.setTag(null);
    this.scoreText = (TextView) bindings[5];
    this.scoreText.setTag(null);
    this.tagLayout = (LinearLayout) bindings[6];
    this.tagLayout.setTag(null);
    this.ivTagIcon = (ImageView) bindings[7];
    this.ivTagIcon.setTag(null);
    this.tvTagName = (TextView) bindings[8];
    this.tvTagName.setTag(null);
    this.tvBrief = (TextView) bindings[9];
    this.tvBrief.setTag(null);
    this.tagsText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills every view even before a Game is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind all and bit 0x1 means a new Game; executeBindings tests both with the
      // mask 0x3, so overwriting bit 0x1 here loses nothing.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 11 is accepted, the same id that setGame notifies; any other id returns
    // false.
    if (11 == variableId) {
      setGame((Game) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGame(@Nullable Game Game) {
    // Null is stored as-is, and the next pass then passes null to every view setter.
    this.game = Game;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags in one locked step keeps a setGame that arrives during this
      // pass for a later rebind.
      this.dirtyFlags = 0;
    }
    java.lang.Integer gameReservedCount = null;
    java.lang.String gameOfficialScore = null;
    com.gh.zqzs.data.Game game = this.game;
    java.util.List<app.model2.Tag> gameThemeTags = null;
    java.util.List<app.model2.Tag> gameComplexTags = null;
    app.model2.Tag gameComplexTagsGet0 = null;
    java.lang.String gameBrief = null;
    java.util.List<app.model2.Tag> gamePlayTags = null;
    java.lang.String gameIcon = null;
    java.lang.String gameComplexTagsGet0Name = null;
    java.lang.String gameName = null;
    java.lang.String gameComplexTagsGet0Icon = null;
    java.lang.String gameReservedCountToString = null;
    java.util.List<app.model2.Tag> gameStyleTags = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (game != null) {
        // read game.reservedCount
        gameReservedCount = game.getReservedCount();
        // read game.officialScore
        gameOfficialScore = game.getOfficialScore();
        // read game.icon
        gameIcon = game.getIcon();
        // read game.themeTags
        gameThemeTags = game.getThemeTags();
        // read game.complexTags
        gameComplexTags = game.getComplexTags();
        // read game.name
        gameName = game.getName();
        // read game.brief
        gameBrief = game.getBrief();
        // read game.playTags
        gamePlayTags = game.getPlayTags();
        // read game.styleTags
        gameStyleTags = game.getStyleTags();
      }


      // toString runs only on a non-null Integer, so a missing count binds null rather than the
      // text "null"; a count of 1200 becomes the string "1200".
      if (gameReservedCount != null) {
        // read game.reservedCount.toString()
        gameReservedCountToString = gameReservedCount.toString();
      }
      // getFromList returns null for a null list or an index past its end, so an empty complexTags
      // list leaves the tag icon and name null instead of throwing.
      if (gameComplexTags != null) {
        // read game.complexTags.get(0)
        gameComplexTagsGet0 = getFromList(gameComplexTags, 0);
        if (gameComplexTagsGet0 != null) {
          // read game.complexTags.get(0).icon
          gameComplexTagsGet0Icon = gameComplexTagsGet0.getIcon();
          // read game.complexTags.get(0).name
          gameComplexTagsGet0Name = gameComplexTagsGet0.getName();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Every call below runs on either dirty bit, so any change rewrites all ten views it
      // targets, not only those whose values differ.
      com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage13Dp(this.ivCover, gameIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reservedCountText, gameReservedCountToString);
      // The same score is bound to both the icon and the text. The plain setText on the next line
      // runs after bindVisibleIfExist, so that text is what the TextView finally shows.
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.ivIcon, gameOfficialScore);
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.scoreText, gameOfficialScore);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameOfficialScore);
      // tagLayout is keyed on the whole complexTags list, while the icon and name inside it come
      // only from element 0.
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.tagLayout, gameComplexTags);
      com.gh.zqzs.common.util.BindingUtils.bindCircleCropImageNoDef(this.ivTagIcon, gameComplexTagsGet0Icon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, gameComplexTagsGet0Name);
      // The brief shows only when the game has no complex tags; the next line sets its text.
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfNotExist(this.tvBrief, gameComplexTags);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, gameBrief);
      // The tag text is built from three separate lists, and each of them is null when game is
      // null.
      com.gh.zqzs.common.util.BindingUtils.bindTagTexts(this.tagsText, gameThemeTags, gamePlayTags, gameStyleTags);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
    }
  }
}

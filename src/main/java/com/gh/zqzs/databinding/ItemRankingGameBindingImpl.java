/*
 * Binds a Game to a ranking game item: cover image, name, official score with its icon, the first
 * complex tag's icon and name, and a brief. setGame and invalidateAll record dirty bits and
 * request a rebind. executeBindings then reads five Game fields in one pass, picks the first
 * complex tag, and writes every bound view whenever either bit is set. The nine id-only views at
 * indexes 9 to 17 go to the base class and get no values here.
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

public class ItemRankingGameBindingImpl extends ItemRankingGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Bound views take indexes 0 to 8, so the id-only views continue from 9; the highest, 17, sets
    // mapBindings' count of 18.
    sViewsWithIds.put(R.id.container, 9);
    sViewsWithIds.put(R.id.container_left, 10);
    sViewsWithIds.put(R.id.iv_rank, 11);
    sViewsWithIds.put(R.id.tv_rank, 12);
    sViewsWithIds.put(R.id.tag_layout, 13);
    sViewsWithIds.put(R.id.container_download, 14);
    sViewsWithIds.put(R.id.btn_download, 15);
    sViewsWithIds.put(R.id.btn_gray_download, 16);
    sViewsWithIds.put(R.id.btn_circle_download, 17);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;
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

  public ItemRankingGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemRankingGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order; only the cover at 1 and the name at 2 among
    // them carry bindings.
    super(bindingComponent, root, 0,
        (CircleProgressView) bindings[17],
        (ProgressView) bindings[15],
        (TextView) bindings[16],
        (RelativeLayout) bindings[9],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[10],
        (ImageView) bindings[1],
        (ImageView) bindings[11],
        (LinearLayout) bindings[13],
        (TextView) bindings[12],
        (TextView) bindings[2]
    );
    // Each bound view's layout tag is cleared once the view is stored.
    this.ivCover.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivIcon = (ImageView) bindings[3];
    this.ivIcon.setTag(null);
    this.scoreText = (TextView) bindings[4];
    this.scoreText.setTag(null);
    this.tagLayout = (LinearLayout) bindings[5];
    this.tagLayout.setTag(null);
    this.ivTagIcon = (ImageView) bindings[6];
    this.ivTagIcon.setTag(null);
    this.tvTagName = (TextView) bindings[7];
    this.tvTagName.setTag(null);
    this.tvBrief = (TextView) bindings[8];
    this.tvBrief.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Starts with every binding dirty, so the first pass fills all views even without a Game.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind all, and bit 0x1 is set by setGame; both fall inside the mask 0x3.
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
    // Only id 11 is accepted, the id that setGame also passes to notifyPropertyChanged; other ids
    // return false.
    if (11 == variableId) {
      setGame((Game) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGame(@Nullable Game Game) {
    // A null Game is stored as-is, and the next pass binds null everywhere.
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
      // Copying and clearing under one lock keeps a setGame made during this pass for the next
      // rebind.
      this.dirtyFlags = 0;
    }
    java.lang.String gameIcon = null;
    java.lang.String gameName = null;
    com.gh.zqzs.data.Game game = this.game;
    app.model2.Tag gameComplexTagsGet0 = null;
    java.lang.String gameBrief = null;
    java.lang.String gameComplexTagsGet0Name = null;
    java.util.List<app.model2.Tag> gameComplexTags = null;
    java.lang.String gameOfficialScore = null;
    java.lang.String gameComplexTagsGet0Icon = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null game all five reads are skipped and their locals stay null.
      if (game != null) {
        // read game.name
        gameName = game.getName();
        // read game.brief
        gameBrief = game.getBrief();
        // read game.officialScore
        gameOfficialScore = game.getOfficialScore();
        // read game.icon
        gameIcon = game.getIcon();
        // read game.complexTags
        gameComplexTags = game.getComplexTags();
      }


      // getFromList returns null when the list is empty, so a game with zero complex tags leaves
      // the tag icon and name null instead of throwing.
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
      // Every call below runs on either dirty bit; the cover and the tag icon go through
      // BindingAdapters, not BindingUtils.
      com.gh.zqzs.common.util.BindingAdapters.loadIcon(this.ivCover, gameIcon);
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.ivIcon, gameOfficialScore);
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.scoreText, gameOfficialScore);
      // This setText runs after bindVisibleIfExist on the same TextView and sets the final text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameOfficialScore);
      // tagLayout is keyed on the whole complexTags list, while its icon and name use element 0
      // only.
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.tagLayout, gameComplexTags);
      com.gh.zqzs.common.util.BindingAdapters.loadImage(this.ivTagIcon, gameComplexTagsGet0Icon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, gameComplexTagsGet0Name);
      // The brief shows only when the game has no complex tags; the next line sets its text.
      com.gh.zqzs.common.util.BindingUtils.bindVisibleIfNotExist(this.tvBrief, gameComplexTags);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, gameBrief);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
    }
  }

}

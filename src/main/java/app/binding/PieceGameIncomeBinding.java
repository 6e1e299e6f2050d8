/*
 * Data-binding class that fills a row from a ChangeGameIncomeOutlay item: its game's names, icons
 * and version suffix, plus its point count, title and creation time. setItem stores the item and
 * sets bit 2 in dirtyFlags, while invalidateAll sets bit 4. executeBindings snapshots and clears
 * the flags, recomputes every text when either bit is set, and applies the icon radius only for
 * bit 4. The included piece_game_icon layout is a contained binding, so its pending state and
 * execution follow this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.GameInfo;
import app.exchange.ChangeGameIncomeOutlay;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class PieceGameIncomeBinding extends ChangeGameIncomeBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  static {
    // Nine slots: the root at 0, bound views at 1 to 5, the include at 6, and the two id-mapped
    // views at 7 and 8.
    includes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits under slot 0, the root, and its binding is stored in slot 6.
    includes.setIncludes(
        0,
        new String[] {"piece_game_icon"},
        new int[] {6},
        new int[] {R.layout.piece_game_icon});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view_divider, 7);
    viewIdMap.put(R.id.tv_operation, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final SuperTextView bottomText;

  private long dirtyFlags = -1L;

  public PieceGameIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  @Override
  public void setItem(@Nullable ChangeGameIncomeOutlay item) {
    this.mItem = item;
    synchronized (this) {
      // Bit 2 marks the item as changed; executeBindings tests it through the 0x6 mask.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copied and reset under the lock, so a setItem arriving mid-pass sets new bits for the next
      // pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ChangeGameIncomeOutlay item = this.mItem;
    int changeGamePoint = 0;
    String title = null;
    long createdTime = 0L;
    String pointText = null;
    String originalIcon = null;
    String icon = null;
    String versionSuffix = null;
    String showName = null;
    int suffixVisibility = 0;
    GameInfo game = null;
    // 0x6 covers bit 2 (setItem) and bit 4 (invalidateAll). With a null item, every value keeps
    // its default from above.
    if ((dirtyFlags & 0x6L) != 0L) {
      if (item != null) {
        changeGamePoint = item.getChangeGamePoint();
        game = item.getGame();
        createdTime = item.getCreatedTime();
        title = item.getTitle();
      }
      // Label string followed by the point count: a point value of 30 gives the label then 30, and
      // a null item yields the label then 0.
      pointText = this.sizedTextView.getResources().getString(R.string.item_change_game_income_label_add) + changeGamePoint;
      if (game != null) {
        originalIcon = game.getOriginalIcon();
        icon = game.getIcon();
        versionSuffix = game.getVersionSuffix();
        showName = game.getShowName();
      }
      // A null or empty suffix counts as absent, so the suffix text is hidden with GONE rather
      // than shown blank.
      boolean hasVersionSuffix = (versionSuffix != null ? versionSuffix.length() : 0) > 0;
      if ((dirtyFlags & 0x6L) != 0L)
        dirtyFlags |= hasVersionSuffix ? 0x10L : 0x8L;
      suffixVisibility = hasVersionSuffix ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      // The included binding receives the game's icon as its title and the original icon as its
      // subtitle.
      this.titleView.setTitle(icon);
      this.titleView.setSubtitle(originalIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, versionSuffix);
      this.bottomText.setVisibility(suffixVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizedTextView, pointText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, showName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, title);
      // The creation time goes through the app's BindingAdapters.setDurationText rather than a
      // plain setText.
      BindingAdapters.setDurationText(this.subtitleView, createdTime);
    }
    // Only applied after invalidateAll, since setItem sets bit 2 alone: flags 2 skip this, while
    // flags 4 or 6 apply it.
    if ((dirtyFlags & 0x4L) != 0L)
      this.titleView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_5));
    // Runs the included binding's own pending updates after this one's.
    executeBindingsOn(this.titleView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    // Also pending when only the included binding has work.
    return (this.titleView.hasPendingBindings());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing, discarding earlier bits. 4 alone still passes the
      // 0x6 test, so all item-driven views refresh too.
      this.dirtyFlags = 4L;
    }
    // The included binding is invalidated separately, since its flags are its own.
    this.titleView.invalidateAll();
    requestRebind();
  }

  private PieceGameIncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ItemGameIconBinding2)bindings[6], (CustomPainSizeTextView)bindings[5], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[1], (View)bindings[7]);
    // Marks the include as a child of this binding.
    setContainedBinding(this.titleView);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // This view and the root are not passed to the parent constructor, so they are kept as private
    // fields here.
    this.bottomText = (SuperTextView)bindings[3];
    this.bottomText.setTag(null);
    // Tags on bound views are cleared once mapBindings has read them.
    this.sizedTextView.setTag(null);
    this.incomeView.setTag(null);
    this.detailView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

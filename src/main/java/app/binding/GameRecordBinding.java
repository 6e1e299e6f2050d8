/*
 * Fills a game record row from a RecycleAccount view model. setViewModel and invalidateAll mark
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object's lock, derives display strings from the account, and writes them into the row's text
 * views and the included game-icon binding. Bit 0x2 means the view model changed and bit 0x4 means
 * a full refresh. Either bit rewrites every text, while only 0x4 also reapplies the icon's aspect
 * ratio. The included binding is executed at the end of every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.RecycleAccount;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.view.discover.recover.record.RecycleRecordAdapter;

public class GameRecordBinding extends ContentPageBinding {
  /**
   * Eleven binding slots; the view in slot 3 contains an include of piece_game_icon whose binding
   * lands in slot 8.
   */
  private static final IncludedLayouts includedLayouts = new IncludedLayouts(11);
  
  /**
   * Maps ids of views with no bound values to their slots, so mapBindings also collects vp_header
   * and tv_cost.
   */
  private static final SparseIntArray viewIdMap;
  
  static {
    includedLayouts.setIncludes(3, new String[] { "piece_game_icon" }, new int[] { 8 }, new int[] { R.layout.piece_game_icon });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vp_header, 9);
    viewIdMap.put(R.id.tv_cost, 10);
  }
  
  /**
   * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
   */
  private long dirtyFlags = -1L;
  
  private final RelativeLayout rootLayout7;
  
  private final TextView tvDesc;
  
  private final TextView tvName;
  
  private final TextView tvTime;
  
  public GameRecordBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and returns the views and included bindings indexed by slot,
    // which the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }
  
  @Override
  public void setViewModel(RecycleAccount recycleAccount) {
    // The field is assigned before the bit is raised and the rebind requested, so the pass that
    // consumes the bit reads this account.
    viewModel = recycleAccount;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Copying and clearing under the lock means a bit set by a later setViewModel call schedules
      // another pass instead of being wiped by this one.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    } 
    RecycleAccount recycleAccount = viewModel;
    float amount = 0.0F;
    // Example: after setViewModel alone, flags is 0x2, so this mask is non-zero and every text is
    // rebound, while the 0x4 test below fails and the aspect ratio is left alone.
    long accountDirty = flags & 0x6L;
    String cornerMark = null;
    String subUserName;
    int suffixVisibility;
    String amountText;
    String suffixText;
    String showName;
    String originalIcon;
    String gameIcon;
    String status;
    long createdTime;
    if (accountDirty != 0L) {
      String versionSuffix;
      // A null account leaves every value null or zero, amount included, so the subtitle still
      // shows 0.0 followed by the fixed character.
      if (recycleAccount != null) {
        originalIcon = recycleAccount.getOriginalIcon();
        createdTime = recycleAccount.getCreated_time();
        status = recycleAccount.getStatus();
        subUserName = recycleAccount.getSub_user_name();
        gameIcon = recycleAccount.getGame_icon();
        versionSuffix = recycleAccount.getVersionSuffix();
        cornerMark = recycleAccount.getCornerMark();
        showName = recycleAccount.getShowName();
        amount = recycleAccount.getAmount();
      } else {
        createdTime = 0L;
        originalIcon = null;
        status = null;
        subUserName = null;
        gameIcon = null;
        versionSuffix = null;
        showName = null;
      } 
      // A null or empty suffix counts as length 0, which hides the description view.
      int suffixLength = versionSuffix != null ? versionSuffix.length() : 0;
      // Float-to-string concatenation followed by a fixed character: an amount of 12.5 gives
      // "12.5" plus that character, and 10 gives "10.0" plus it.
      amountText = amount + "\u5143";
      boolean hasSuffix = suffixLength > 0;
      if (accountDirty != 0L) {
        // 0x10 marks a shown suffix, 0x8 a hidden one
        flags |= hasSuffix ? 0x10L : 0x8L;
      } 
      // A gone view takes no layout space.
      suffixVisibility = hasSuffix ? View.VISIBLE : View.GONE;
      suffixText = versionSuffix;
    } else {
      // These placeholders are never applied: this branch runs only when bits 0x2 and 0x4 are both
      // clear, and the update block below needs one of them.
      createdTime = 0L;
      gameIcon = null;
      originalIcon = null;
      suffixText = null;
      amountText = null;
      subUserName = null;
      status = null;
      showName = null;
      suffixVisibility = 0;
    } 
    if ((0x6L & flags) != 0L) {
      this.topBar.setImageUrl(cornerMark);
      this.topBar.setTitle(gameIcon);
      this.topBar.setSubtitle(originalIcon);
      RecycleRecordAdapter.RecordBindingAdapters.setTime(this.tvTime, createdTime);
      BindingAdapters.setText(this.tvDesc, suffixText);
      this.tvDesc.setVisibility(suffixVisibility);
      BindingAdapters.setText(this.tvName, subUserName);
      BindingAdapters.setText(this.subtitleText, amountText);
      RecycleRecordAdapter.RecordBindingAdapters.setStatusText(this.leftText, status);
      BindingAdapters.setText(this.rightText, showName);
    } 
    if ((flags & 0x4L) != 0L)
      this.topBar.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9)); 
    // Runs whatever the flags are, so pending changes inside the included icon binding are applied
    // in the same pass.
    ViewDataBinding.executeBindingsOn(this.topBar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included binding counts too, even when this binding's own flags are
    // clear.
    if (this.topBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment replaces any pending 0x2 bit, which changes nothing because 0x4 already
      // selects every update.
      dirtyFlags = 4L;
    } 
    // The included binding is invalidated as well, so it is redrawn fully on the next pass.
    this.topBar.invalidateAll();
    requestRebind();
  }
  
  private GameRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 8, 10, 7, 2, 4 and 9 go to the superclass fields in its parameter order; local
    // field count 1 is passed along.
    super(bindingComponent, root, 1, (RelativeLayout)bindings[3], (ItemGameIconBinding2)bindings[8], (TextView)bindings[10], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[4], (RelativeLayout)bindings[9]);
    ((RelativeLayout)bindings[3]).setTag(null);
    // Registers the included icon binding as contained in this one, after the tag on its parent
    // view is cleared.
    setContainedBinding(this.topBar);
    RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
    this.rootLayout7 = relativeLayout;
    this.rootLayout7.setTag(null);
    // Slots 0, 1, 5 and 6 hold views kept only by this class; each tag is cleared once the view is
    // captured.
    TextView timeView = (TextView)bindings[1];
    this.tvTime = timeView;
    this.tvTime.setTag(null);
    TextView textView = (TextView)bindings[5];
    this.tvDesc = textView;
    this.tvDesc.setTag(null);
    textView = (TextView)bindings[6];
    this.tvName = textView;
    this.tvName.setTag(null);
    this.subtitleText.setTag(null);
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    setRootTag(root);
    // Ensures the first pass after construction applies every value, including the aspect ratio.
    invalidateAll();
  }
}

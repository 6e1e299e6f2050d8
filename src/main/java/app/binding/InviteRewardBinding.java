/*
 * Binds an invite-reward layout that has no binding expressions to the fields of
 * ProfileHeaderBinding. mapBindings fills eleven slots: slot 0 is the root ScrollView and slots 1
 * to 10 are the views keyed in sViewsWithIds. The constructor clears the root's tag, sets the root
 * tag and invalidates once. executeBindings only resets the flag, so hasPendingBindings is true
 * only between an invalidation and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;

public class InviteRewardBinding extends ProfileHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the view's index in the array that mapBindings returns. The private
    // constructor depends on these exact numbers, so renumbering here requires the same change
    // there.
    sViewsWithIds.put(R.id.iv_top_bg, 1);
    sViewsWithIds.put(R.id.rl_content, 2);
    sViewsWithIds.put(R.id.center_container, 3);
    sViewsWithIds.put(R.id.tv_invite_score, 4);
    sViewsWithIds.put(R.id.tv_invite_score_desc, 5);
    sViewsWithIds.put(R.id.tv_invite_count, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.tv_reward_rules, 8);
    sViewsWithIds.put(R.id.tv_invite, 9);
    sViewsWithIds.put(R.id.iv__avatar, 10);
  }

  @NonNull
  private final ScrollView rootScroll;

  private long mDirtyFlags = -1L;

  public InviteRewardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private InviteRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order differs from slot order: slot 3 (center_container) goes first, slot 7
    // (divider) second and slot 10 (the avatar) third.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[3]
      , (View) bindings[7]
      , (CircleImageView) bindings[10]
      , (ImageView) bindings[1]
      , (RelativeLayout) bindings[2]
      , (TextView) bindings[9]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[8]
      );
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag this binding uses; any non-zero value means pending.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

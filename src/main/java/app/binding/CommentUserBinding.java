/*
 * Binds one comment's author icon, nickname and content text into the views of a comment item. The
 * public constructor locates eight views, hands them to the parent class and marks everything
 * dirty. setCommentInfo stores the comment and raises a dirty bit, and executeBindings later
 * copies the comment's fields into the views. Bit 0x1 means the comment changed and bit 0x2 means
 * a full rebind. The setter, hasPendingBindings and executeBindings all read or write these bits
 * under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

import app.model2.Comment;

public class CommentUserBinding extends ItemGameDetailCommentsContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // These views are reached by resource id rather than by binding tag, and mapBindings fills
    // them into slots 4 to 7 of its array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_time, 4);
    sViewsWithIds.put(R.id.iv_wealth_level, 5);
    sViewsWithIds.put(R.id.iv_official_identity, 6);
    sViewsWithIds.put(R.id.iv_excellent_symbol, 7);
  }

  public CommentUserBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: indices 0 to 3 hold tagged views and indices 4 to 7 hold the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CommentUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ExpendTextView) bindings[3]
        , (CustomPainSizeTextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootView.setTag(null);
    this.badgeView.setTag(null);
    this.contentView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // invalidate flag to rebind everything
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, so a pending 0x1 is replaced, but 0x2 alone still passes the 0x3
    // test in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setCommentInfo(Comment commentInfo) {
    this.mCommentInfo = commentInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A setter that runs during binding
      // therefore sets a fresh bit and schedules another pass instead of having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String commentInfoNickName = null;
    java.lang.String commentInfoIcon = null;
    Comment commentInfo = mCommentInfo;
    java.lang.String commentInfoContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null comment all three values stay null, so the image loader receives null and
        // both text views are given null text.
        if (commentInfo != null) {
          // read commentInfo.nickName
          commentInfoNickName = commentInfo.getNickName();
          // read commentInfo.icon
          commentInfoIcon = commentInfo.getIcon();
          // read commentInfo.content
          commentInfoContent = commentInfo.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.gh.zqzs.common.util.BindingAdapters.loadImage(this.badgeView, commentInfoIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, commentInfoContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, commentInfoNickName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

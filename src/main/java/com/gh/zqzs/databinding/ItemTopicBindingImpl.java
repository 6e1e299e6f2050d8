/*
 * Shows a Topic as a rounded picture, a name line and a content block that appears only when the
 * topic's showName is true. setTopic marks bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the lock, reads showName, name and picture, and pushes
 * them into the views. The constructor marks a full rebind, so the first pass runs even before a
 * topic is set.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Topic;

public class ItemTopicBindingImpl extends ItemTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * container_main (slot 4) and tv_all (slot 5) are mapped by id only. Slot 0 is the root, and
   * slots 1 to 3 hold the picture, the content layout and the name text.
   */
  private static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_main, 4);
    sViewsWithIds.put(R.id.tv_all, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * The name text view, which has no public field in the base class and is reached only here.
   */
  @NonNull
  private final CustomPainSizeTextView mboundView3;
  // variables
  // bit 0x1: topic changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        );
    this.contentLayout.setTag(null);
    this.pictureView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (CustomPainSizeTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 54 is the topic variable id. Other ids return false.
    if (54 == variableId) {
        setTopic((Topic) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTopic(@Nullable Topic Topic) {
    this.mTopic = Topic;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String topicName = null;
    Topic topic = mTopic;
    boolean topicShowName = false;
    int contentLayoutVisibleIfTrueFalse = 0;
    String topicPicture = null;

    // Either the topic bit 0x1 or the full-rebind bit 0x2 refreshes all three views.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null topic leaves showName false and the name and picture null, so the content layout
        // ends up hidden.
        if (topic != null) {
            // read topic.showName
            topicShowName = topic.getShowName();
            // read topic.topicName
            topicName = topic.getTopicName();
            // read topic.picture
            topicPicture = topic.getPicture();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(topicShowName) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read topic.showName ? View.VISIBLE : View.GONE
        contentLayoutVisibleIfTrueFalse = ((topicShowName) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: showName true gives View.VISIBLE for contentLayout. False, or a null topic, gives
    // View.GONE, which also takes it out of the layout.
    if ((dirtyFlags & 0x3L) != 0) {
        this.contentLayout.setVisibility(contentLayoutVisibleIfTrueFalse);
        BindingUtils.bindRoundCornerDefImage6Dp(this.pictureView, topicPicture);
        TextViewBindingAdapter.setText(this.mboundView3, topicName);
    }
  }
}

/*
 * Renders a Topic's count as one line of text. setTopic sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, builds the text from topic.count
 * and writes it to the single expression-bound TextView. The constructor forces a full first pass
 * through invalidateAll.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Topic;

public class ItemTopicNewBindingImpl extends ItemTopicNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only tv_sort_type is mapped by id, in slot 2, and it is exposed as countView. Slot 1 is the
   * text view with the count expression, and slot 0 is the root.
   */
  private static final @Nullable SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_sort_type, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  // variables
  // bit 0x1: topic changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemTopicNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the count text and the id-only view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTopicNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    Topic topic = mTopic;
    int topicCount = 0;
    String countText = null;
    String topicCountString = null;
    StringBuilder topicsCountBuilder = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null topic leaves the count at 0, so the view still gets text, 共0款游戏, rather than
        // staying blank.
        if (topic != null) {
            // read topic.count
            topicCount = topic.getCount();
        }

        // The text is built as 共 + count + 款游戏. For a count of 12, the builder yields 12款游戏 and
        // the prefix makes 共12款游戏.
        countText = String.valueOf(topicCount);

        topicsCountBuilder = new StringBuilder();
        topicsCountBuilder.append(countText);
        topicsCountBuilder.append("款游戏");
        countText = topicsCountBuilder.toString();
        topicCountString = ("共" + (countText));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, topicCountString);
    }
  }
}

/*
 * Binds a Topic to a ranking item by writing its topic name into the title TextView. The root
 * RelativeLayout and the id-only more text, game container and game list are only mapped. setTopic
 * and invalidateAll set dirty bits and request a rebind; executeBindings takes and clears those
 * bits under the lock and sets the title when either bit is set.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Topic;

public class ItemRankingBindingImpl extends ItemRankingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The root and the title hold binding indexes 0 and 1, so the three id-only views take 2 to 4,
    // and mapBindings is given 5 slots.
    sViewsWithIds.put(R.id.tv_more, 2);
    sViewsWithIds.put(R.id.container_game, 3);
    sViewsWithIds.put(R.id.container_game_list, 4);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  // State
  private long dirtyFlags = -1;

  public ItemRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: game container 3, list 4, more text 2, title
    // 1.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the layout tag after mapping leaves the tag free for other use.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks all bits dirty, so the title is bound on the first pass even with no Topic.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Both bit 0x2 and the setter's bit 0x1 fall inside the mask 0x3 that executeBindings tests.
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
    // Only id 54 is accepted, matching the id that setTopic notifies; any other id returns false.
    if (54 == variableId) {
      setTopic((Topic) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopic(@Nullable Topic Topic) {
    this.mTopic = Topic;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(54);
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
      // Clearing inside the same lock keeps a setTopic that arrives mid-pass for the next rebind.
      this.dirtyFlags = 0;
    }
    java.lang.String topicTopicName = null;
    com.gh.zqzs.data.Topic topic = mTopic;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null Topic leaves the name null, so the title gets null text instead of keeping the
      // previous name.
      if (topic != null) {
        // read topic.topicName
        topicTopicName = topic.getTopicName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topicTopicName);
    }
  }

}

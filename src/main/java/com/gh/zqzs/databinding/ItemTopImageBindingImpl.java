/*
 * Loads the left picture and the main picture of a Topic's top content into two image views; the
 * description view is mapped by id but never bound. setTopic sets bit 0x1 and requests a rebind.
 * executeBindings clears the bits under the lock, walks from topic to topic.top, and passes both
 * strings to bindImage.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Topic;

public class ItemTopImageBindingImpl extends ItemTopImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // tv_desc is found by id into slot 3; the root, the picture and the left image use tags 0, 1
    // and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemTopImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemTopImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 feeds leftImageView and slot 1 feeds pictureView, so the argument order differs from
    // the slot numbers.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (CustomPainSizeTextView) bindings[3]
        );
    // Only the tagged image views and the root have their tags cleared; descText, found by id, is
    // left untouched.
    this.leftImageView.setTag(null);
    this.pictureView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the full-redraw bit makes the next bind reload both images.
        mDirtyFlags = 2;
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
    // 54 is the topic variable id; other ids return false.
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
    // The field is written first so the bind that requestRebind schedules reads this topic.
    this.topic = Topic;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits under the lock keeps a setTopic during the bind from being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gh.zqzs.data.Topic topic = this.topic;
    java.lang.String topTopLeftPic = null;
    java.lang.String topTopPicture = null;
    com.gh.zqzs.data.TopContent topTop = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (topic != null) {
                    // read topic.top
                    topTop = topic.getTop();
                }


                // Either a null topic or a null top leaves both picture strings null, and
                // bindImage is still called with null for both views.
                if (topTop != null) {
                    // read topic.top.left_pic
                    topTopLeftPic = topTop.getLeft_pic();
                    // read topic.top.picture
                    topTopPicture = topTop.getPicture();
                }
        }
    if ((dirtyFlags & 0x3L) != 0) {

        com.gh.zqzs.common.util.BindingUtils.bindImage(this.leftImageView, topTopLeftPic);
        com.gh.zqzs.common.util.BindingUtils.bindImage(this.pictureView, topTopPicture);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topic
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Data-binding implementation for a banner card. mapBindings finds the card, image, title and mask
 * views, and executeBindings writes an item's icon and tag name into them. setItem and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. The view updates happen later
 * in executeBindings, which reads and clears the flags under the object's lock. Either flag bit
 * leads to the same full update, because every write is guarded by one mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;

import app.model2.Rotation;
import app.model2.Tag;

public class MaskCardBinding extends ItemBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views listed here go into the bindings array by id. iv_mask goes to slot 3, which the
    // constructor passes to the superclass as a plain View.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_mask, 3);
  }
  @NonNull
  private final CardView maskCard;

  public MaskCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has four slots: 0 is the CardView root, 1 the image, 2 the title and 3 the mask.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MaskCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (View) bindings[3]
      , (TextView) bindings[2]
      );
    // The tags that mapBindings read on these views are cleared once the views are in hand.
    this.banner.setTag(null);
    this.maskCard = (CardView) bindings[0];
    this.maskCard.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets the 0x2 flag and schedules the first executeBindings, so a card that never gets an item
    // still has its views written with null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the "invalidate all" flag. It forces the 0x3 check in executeBindings() to pass even if no item
      // has been set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the 0x2 left by the constructor until the first
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(@Nullable Rotation Item) {
    // The item is stored before bit 0x1 is set, so the next executeBindings reads the new value. A
    // null item is accepted and yields null icon and title values.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setItem that arrives during the
      // pass sets its bit on the cleared value and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Rotation item = mItem;
    java.lang.String titleGetNameTitle = null;
    java.lang.String imageurl = null;
    Tag itemPeculiarityTag = null;

    // 0x3 tests both bits. dirtyFlags 0x1 (item set) gives 0x1 & 0x3 = 1 and 0x2 (invalidate all)
    // gives 2, so both pass; 0 skips all reads.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.icon
        imageurl = item.getIcon();
        // read item.peculiarityTag
        itemPeculiarityTag = item.getPeculiarityTag();
      }


      // Example: an item whose peculiarityTag is null still provides imageurl, but the title text
      // stays null.
      if (itemPeculiarityTag != null) {
        // read item.peculiarityTag.name
        titleGetNameTitle = itemPeculiarityTag.getName();
      }
    }
    // Uses the same mask as above, so the icon and title are always written together, null values
    // included.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadRawImage(this.banner, imageurl);
      BindingAdapters.setVisibleIfNotEmpty(this.title, titleGetNameTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGetNameTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

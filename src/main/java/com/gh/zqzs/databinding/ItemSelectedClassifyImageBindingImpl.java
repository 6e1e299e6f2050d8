/*
 * Fills an item layout from a SelectedClassifyGame: the cover image, the name, and a count label
 * that shows only when the count is positive. setSelectedGame and invalidateAll set dirty bits and
 * ask ViewDataBinding for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the game's fields once and pushes them to the mapped views. Bit 0x1 means the
 * game changed and bit 0x2 means everything must be redrawn; either one leads to a full rewrite.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.SelectedClassifyGame;

public class ItemSelectedClassifyImageBindingImpl extends ItemSelectedClassifyImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView countText;
  @NonNull
  private final CustomPainSizeTextView nameText;

  public ItemSelectedClassifyImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots: 0 is the root layout, 1 the cover, 2 the count label and 3 the name,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSelectedClassifyImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    // Each mapped view's tag is cleared once mapBindings has found it, which leaves the tag free
    // for other uses.
    this.ivCover.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countText = (TextView) bindings[2];
    this.countText.setTag(null);
    this.nameText = (CustomPainSizeTextView) bindings[3];
    this.nameText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first bind draws every view, even if no game is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so only the full-redraw bit stays set until the next bind.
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
    // 48 is the selectedGame variable id; any other id leaves the binding untouched and returns
    // false.
    if (48 == variableId) {
      setSelectedGame((SelectedClassifyGame) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedGame(@Nullable SelectedClassifyGame SelectedGame) {
    // The field is written before the dirty bit so the scheduled bind reads the new game.
    // notifyPropertyChanged(48) informs property observers, and requestRebind then schedules
    // executeBindings.
    this.selectedGame = SelectedGame;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the bits under the lock means a setter that runs during this bind sets
      // a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int countSelectedGame = 0;
    java.lang.String countSelectedGameResourcesGetString = null;
    java.lang.String selectedGameIcon = null;
    int selectedGameCountGreaterThanZeroCountTextVisibility = 0;
    java.lang.String selectedGameCountGreaterThanZeroCountTextAndroidStringParagraphInt0 = null;
    java.lang.String selectedGameName = null;
    com.gh.zqzs.data.SelectedClassifyGame selectedGame = this.selectedGame;
    boolean selectedGameCountGreaterThanZero = false;

    // Example: a count of 3 gives the text "3" followed by the paragraph string, with
    // View.VISIBLE. A count of 0 still builds "0" plus that string but sets View.GONE, so nothing
    // shows.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null game leaves count at 0 and icon and name null, so the label is hidden and
                // null goes to the image loader and the name view.
                if (selectedGame != null) {
                    // read selectedGame.count
                    countSelectedGame = selectedGame.getCount();
                    // read selectedGame.icon
                    selectedGameIcon = selectedGame.getIcon();
                    // read selectedGame.name
                    selectedGameName = selectedGame.getName();
                }


                // read selectedGame.count > 0
                selectedGameCountGreaterThanZero = (countSelectedGame) > (0);
                // read countText.resources.getString(R.string.paragraph)
                countSelectedGameResourcesGetString = countText.getResources().getString(R.string.paragraph);


                // read (selectedGame.count) + (countText.resources.getString(R.string.paragraph))
                selectedGameCountGreaterThanZeroCountTextAndroidStringParagraphInt0 = (countSelectedGame) + (countSelectedGameResourcesGetString);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedGameCountGreaterThanZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read selectedGame.count > 0 ? View.VISIBLE : View.GONE
                selectedGameCountGreaterThanZeroCountTextVisibility = ((selectedGameCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    // Each pass with either bit set rewrites all four view properties, with no per-field
    // comparison.
    if ((dirtyFlags & 0x3L) != 0) {

        com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.ivCover, selectedGameIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, selectedGameCountGreaterThanZeroCountTextAndroidStringParagraphInt0);
        this.countText.setVisibility(selectedGameCountGreaterThanZeroCountTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, selectedGameName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedGame
      flag 1 (0x2L): null
      flag 2 (0x4L): selectedGame.count > 0 ? View.VISIBLE : View.GONE
      flag 3 (0x8L): selectedGame.count > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

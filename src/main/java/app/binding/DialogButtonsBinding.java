/*
 * Binds a Topic, an Atlas and a title string into a dialog row of two images, two texts, a title
 * text and a divider. Each setter stores its value, ORs its own bit into mDirtyFlags under the
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. The Topic's title status and position decide which texts and the
 * right image are shown, the Atlas supplies the left image and both texts, and the title drives
 * titleText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Atlas;
import app.model2.Topic;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class DialogButtonsBinding extends ShapeImageDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression. It is found by id and stored at index 6 of the
        // bindings array, after the tagged views at indexes 0 to 5.
        sViewsWithIds.put(R.id.divider, 6);
    }

    private final RelativeLayout layoutRoot;
    private final TextView titleText;
    /**
     * Bit 0x1 is detailItem, 0x2 is shapeItem, 0x4 is title and 0x8 is a full invalidation. Bits
     * from 0x10 upward are set only inside executeBindings to record branches. Starting at -1 sets
     * every bit, but the constructor's invalidateAll replaces this with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 7 views, indexed by the layout's binding
        // tags and the id table above. The private constructor then casts the entries by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShapeItem(Atlas shapeItem) {
        // Stores the value before marking the flag, so the next executeBindings reads the new
        // Atlas. Bit 0x2 selects the left image and the two text updates.
        this.shapeItem = shapeItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Bit 0x4 drives only titleText's text and visibility.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setDetailItem(Topic detailItem) {
        // Bit 0x1 re-runs the status and position tests, which control the visibility of
        // rightImage, primaryText and secondaryText.
        this.detailItem = detailItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. A setter that runs while the views are being
        // updated sets its bit again for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Topic detailItem = this.detailItem;
        Atlas shapeItem = this.shapeItem;
        String detailItemIconUrl = null;
        String detailItemType = null;
        String titleValue = this.title;
        boolean detailItemTypeColorEvent = false;
        String javaLangStringShapeItemIcon = null;
        String javaLangStringShapeItemName = null;
        boolean detailItemIconUrl_color = false;
        boolean detailItemTypeColorEventInR5ButtonR5_r5 = false;
        int mboolValueVISIBLEMboolValueGONE = 0;
        int detailItemTypeColorEventViewVISIBLEViewGONE = 0;

        // 0x9 means detailItem changed or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            if (detailItem != null) {
                // read detailItem.atlasTitleStatus
                detailItemType = detailItem.getAtlasTitleStatus();
            }
            if (detailItemType != null) {
                // read detailItem.atlasTitleStatus.equals("on")
                detailItemTypeColorEvent = detailItemType.equals("on");
            }
            // Records which branch of the "on" test applies: 0x20/0x80 when it is true, 0x10/0x40
            // when it is false. The next block reads atlasTitlePosition only on the true branch.
            if ((dirtyFlags & 0x9L) != 0) {
                if (detailItemTypeColorEvent) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // 0xa means shapeItem changed or a full invalidation. A null Atlas leaves the image and
        // name null, and those nulls are still pushed to the views below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (shapeItem != null) {
                // read shapeItem.image
                javaLangStringShapeItemIcon = shapeItem.getImage();
                // read shapeItem.title
                javaLangStringShapeItemName = shapeItem.getTitle();
            }
        }
        // atlasTitlePosition is read only when status is "on". With another status or a null status
        // the two position tests stay false.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (detailItem != null) {
                // read detailItem.atlasTitlePosition
                detailItemIconUrl = detailItem.getAtlasTitlePosition();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (detailItemIconUrl != null) {
                    // read detailItem.atlasTitlePosition.equals("out_left_button")
                    detailItemIconUrl_color = detailItemIconUrl.equals("out_left_button");
                }
            }

            if ((dirtyFlags & 0x80L) != 0) {
                if (detailItemIconUrl != null) {
                    // read detailItem.atlasTitlePosition.equals("in_left_button")
                    detailItemTypeColorEventInR5ButtonR5_r5 = detailItemIconUrl.equals("in_left_button");
                }
            }
        }
        // Worked cases: status "on" with position "out_left_button" shows only primaryText. "on"
        // with "in_left_button" shows only rightImage and secondaryText. Any other status, or a
        // null Topic, hides all three.
        if ((dirtyFlags & 0x9L) != 0) {
            // Keeps a position match from showing views when the status is not "on".
            if (!detailItemTypeColorEvent) {
                detailItemIconUrl_color = false;
                detailItemTypeColorEventInR5ButtonR5_r5 = false;
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailItemIconUrl_color) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailItemTypeColorEventInR5ButtonR5_r5) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            detailItemTypeColorEventViewVISIBLEViewGONE = detailItemIconUrl_color ? View.VISIBLE : View.GONE;
            mboolValueVISIBLEMboolValueGONE = detailItemTypeColorEventInR5ButtonR5_r5 ? View.VISIBLE : View.GONE;
        }
        // primaryText and secondaryText both show the Atlas title. Which of them is visible is
        // decided by the Topic block above.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.loadRawImage(this.leftImage, javaLangStringShapeItemIcon);
            TextViewBindingAdapter.setText(this.primaryText, javaLangStringShapeItemName);
            TextViewBindingAdapter.setText(this.secondaryText, javaLangStringShapeItemName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.rightImage.setVisibility(mboolValueVISIBLEMboolValueGONE);
            this.primaryText.setVisibility(detailItemTypeColorEventViewVISIBLEViewGONE);
            this.secondaryText.setVisibility(mboolValueVISIBLEMboolValueGONE);
        }
        // 0xc means title changed or a full invalidation. The text and the visibility check both
        // read the same title value.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            BindingAdapters.setVisibleIfNotEmpty(this.titleText, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone reaches every update block, because each mask
            // (0x9, 0xa and 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings 6, 1, 2, 5 and 3 to the parent constructor by position, with a local
        // field count of 0.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ShapeableImageView) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (CustomPainSizeTextView) bindings[5]
                , (CustomPainSizeTextView) bindings[3]
                );
        // Clears the tags that mapBindings used to find these views, so they carry no binding tag
        // afterwards.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all views even before any setter is
        // called.
        invalidateAll();
    }
}

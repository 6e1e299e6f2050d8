/*
 * Shows a banner image with two text views, taking the image and title from an Atlas banner and
 * the visibility of both text views from a Topic view model. Each setter raises its own dirty bit
 * and requests a rebind, and executeBindings then does only the steps those bits select. The same
 * banner title goes into both text views, and the Topic decides which one is visible.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Atlas;
import app.model2.Topic;

import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class PaymentItemBinding extends BannerAtlasBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 marks a new view model, bit 2 a new banner and bit 4 everything; the constructor's
     * invalidateAll replaces the starting -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[1],
                (CustomPainSizeTextView) bindings[3],
                (CustomPainSizeTextView) bindings[2]);
        this.bannerImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Because the flags are copied and then zeroed under the lock, a setter that runs
            // mid-pass leaves its bit for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        Topic viewModel = this.mViewModel;
        Atlas bannerItem = this.mBanner;

        boolean inLeftButton = false;
        boolean outLeftButton = false;

        boolean viewModelAtlasTitleStatusIsOn = false;
        String viewModelTitlePosition = null;

        // The mask 0x5 is bits 1 and 4, so the title status is re-read on a view-model change or a
        // full invalidate.
        long atlasTitleStatus = flags & 0x5L;
        if (atlasTitleStatus != 0L) {
            String viewModelTitleStatus = null;
            if (viewModel != null) {
                viewModelTitleStatus = viewModel.getAtlasTitleStatus();
            }

            // Only the exact string "on" counts; a null view model or a null status means off.
            viewModelAtlasTitleStatusIsOn = (viewModelTitleStatus != null) && viewModelTitleStatus.equals("on");
            if (atlasTitleStatus != 0L) {
                if (viewModelAtlasTitleStatusIsOn) {
                    // These local bits gate the position lookup below, so the position is read
                    // only when the status is on.
                    flags |= 0x10L;
                    flags |= 0x100L;
                } else {
                    flags |= 0x8L;
                    flags |= 0x80L;
                }
            }
        }

        String covertImage = null;
        String getTitle = null;

        // The mask 0x6 is bits 2 and 4; a null banner leaves both the image and the title null.
        if ((flags & 0x6L) != 0L) {
            if (bannerItem != null) {
                covertImage = bannerItem.getImage();

                getTitle = bannerItem.getTitle();

            }
        }


        if ((flags & 0x110L) != 0L) {
            if (viewModel != null) {
                viewModelTitlePosition = viewModel.getAtlasTitlePosition();
            }
            if ((flags & 0x100L) != 0L) {
                if (viewModelTitlePosition != null) {
                    // Only exact matches count, so a null or unknown position leaves both flags
                    // false.
                    inLeftButton = viewModelTitlePosition.equals("in_left_button");
                }
            }
            if ((flags & 0x10L) != 0L) {
                if (viewModelTitlePosition != null) {
                    outLeftButton = viewModelTitlePosition.equals("out_left_button");
                }
            }
        }
        boolean viewModelTitlePositionBooleanValue = inLeftButton;
        boolean viewModelTitlePositionBooleanValue1 = outLeftButton;

        int titleViewVisibility = 0;
        int subtitleViewVisibility = 0;
        if ((flags & 0x5L) != 0L) {
            // A status of off overrides the position and hides both text views.
            if (!viewModelAtlasTitleStatusIsOn) {
                viewModelTitlePositionBooleanValue1 = false;
            }
            if (!viewModelAtlasTitleStatusIsOn) {
                viewModelTitlePositionBooleanValue = false;
            }
            if ((flags & 0x5L) != 0L) {

                if (viewModelTitlePositionBooleanValue1) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }

            }
            if ((flags & 0x5L) != 0L) {
                if (viewModelTitlePositionBooleanValue) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }

            }
            // Example: status "on" with "out_left_button" shows titleView and hides subtitleView,
            // and "in_left_button" does the reverse.
            titleViewVisibility = viewModelTitlePositionBooleanValue1 ? View.VISIBLE : View.GONE;
            subtitleViewVisibility = viewModelTitlePositionBooleanValue ? View.VISIBLE : View.GONE;
        }

        // Image and text are rewritten only for bits 2 or 4, and visibility below only for bits 1
        // or 4, so each setter refreshes just its own part.
        if (((flags & 0x6L) != 0L)) {
            BindingAdapters.loadRawImage(this.bannerImage, covertImage);
            TextViewBindingAdapter.setText(this.titleView, getTitle);
            TextViewBindingAdapter.setText(this.subtitleView, getTitle);
        }

        if ((flags & 0x5L) != 0L) {
            this.titleView.setVisibility(titleViewVisibility);
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(Topic viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 drives only the status and visibility steps, while setBanner's bit 2 drives
            // only the image and text steps.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setBanner(Atlas banner) {
        this.mBanner = banner;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}

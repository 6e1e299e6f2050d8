/*
 * Binds a listing row for a selling account. A view model is set, its fields are turned into
 * display values in executeBindings, and the results are written to seven views held privately
 * here, alongside five views passed to the GameIconBinding superclass. setViewModel and
 * invalidateAll each set one bit in a dirty-flag word and request a rebind. executeBindings
 * snapshots and clears that word under the lock, then rewrites every bound view at once when
 * either bit was set. A null view model is allowed and yields null texts, a zero price and a zero
 * time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.SellingAccountEntity;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class GameWelfareItemBinding extends GameIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 7 to 11 come from these ids; slots 0 to 6 hold the root and the six bound views, whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.game_icon_container, 7);
        sViewsWithIds.put(R.id.iv_ios, 8);
        sViewsWithIds.put(R.id.iv_android, 9);
        sViewsWithIds.put(R.id.original_price, 10);
        sViewsWithIds.put(R.id.time_type, 11);
    }

    /**
     * All bits are set at creation, so a binding is pending from the start; the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView titleText;

    private final TextView originalPriceText;

    private final ShapeableImageView iconImage;

    private final TextView subtitleText;

    private final TextView priceText;

    private final TextView timeText;

    public GameWelfareItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(SellingAccountEntity viewModel) {
        // Stored before the lock is taken, so only the flag update is synchronized;
        // notifyPropertyChanged then uses the fixed property id 51.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SellingAccountEntity viewModel = mViewModel;
        // bit 0: view model changed, bit 1: full rebind requested
        long viewModelDirty = dirtyFlags & 0x3L;
        // Zero equals View.VISIBLE, so the suffix view is shown unless an empty suffix switches it
        // to GONE below.
        int versionSuffixVisibility = 0;
        long reviewedTime;
        String iconUrl;
        String showName;
        String versionSuffix;
        String priceWithUnit;
        String title;
        if (viewModelDirty != 0L) {
            int price;
            List<String> images;
            if (viewModel != null) {
                title = viewModel.getTitle();
                price = viewModel.getPrice();
                reviewedTime = viewModel.getReviewed_time();
                showName = viewModel.getShowName();
                versionSuffix = viewModel.getVersionSuffix();
                images = viewModel.getImages();
            } else {
                reviewedTime = 0L;
                images = null;
                title = null;
                price = 0;
                showName = null;
                versionSuffix = null;
            }
            // Concatenates the int price with a fixed one-character unit suffix; a null view model
            // gives price 0, so the text is still "0" plus the suffix and is never null when the
            // flags were dirty.
            priceWithUnit = price + "\u5143";
            boolean versionSuffixEmpty;
            // A null suffix counts as not empty, so the view stays visible with null text; only
            // the empty string "" hides it.
            if (versionSuffix != null) {
                versionSuffixEmpty = versionSuffix.isEmpty();
            } else {
                versionSuffixEmpty = false;
            }
            if (viewModelDirty != 0L) {
                dirtyFlags |= versionSuffixEmpty ? 0x8L : 0x4L;
            }
            // Takes the first image as the icon URL through ViewDataBinding.getFromList, which
            // returns null for an empty list instead of throwing; a null list also gives null.
            iconUrl = images != null ? getFromList(images, 0) : null;
            if (versionSuffixEmpty) {
                versionSuffixVisibility = View.GONE;
            }
        } else {
            // Reached only when neither bit is set, and these defaults are never written to views,
            // because the check below uses the same mask.
            reviewedTime = 0L;
            versionSuffix = null;
            iconUrl = null;
            showName = null;
            title = null;
            priceWithUnit = null;
        }
        // Writes all six bound views together; there is no per-field dirty tracking, so any change
        // to the view model rewrites every one of them.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.originalPriceText, versionSuffix);
            this.originalPriceText.setVisibility(versionSuffixVisibility);
            // Image loading and date formatting go through the project's BindingAdapters;
            // reviewedTime is passed as the raw long from getReviewed_time, or 0 when the view
            // model is null.
            BindingAdapters.loadRawImage(this.iconImage, iconUrl);
            TextViewBindingAdapter.setText(this.subtitleText, showName);
            TextViewBindingAdapter.setText(this.priceText, priceWithUnit);
            BindingAdapters.setDateText(this.timeText, reviewedTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private GameWelfareItemBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The superclass takes slots in its own parameter order; for example, slot 9 (iv_android)
        // is passed before slot 8 (iv_ios).
        super(bindingComponent, root, 0
            , (GameIconView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
        );
        // Each bound view is cast from its slot and its tag is cleared; a view of the wrong type
        // in a slot fails here with ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.originalPriceText = (TextView) bindings[2];
        this.originalPriceText.setTag(null);
        this.iconImage = (ShapeableImageView) bindings[3];
        this.iconImage.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the views are filled with null and zero values even before
        // setViewModel is called.
        invalidateAll();
    }
}

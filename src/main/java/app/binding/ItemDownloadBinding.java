/*
 * Binds a Game into a download row with an included icon layout, a brief text, a version text and
 * four download views that are only looked up by id. setViewModel marks bit 0x2 and asks for a
 * rebind. executeBindings pushes the corner mark, icon and original icon into the included
 * binding, and the brief and version into the two texts. The icon radius is applied only on a full
 * invalidation, and the included binding is executed and checked for pending work together with
 * this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;

public class ItemDownloadBinding extends ProgressItemBinding2 {

    /**
     * There are eight slots. The piece_game_icon include inside the root (index 0) is stored at
     * slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold the download container and buttons. No binding expression touches them
        // here; they are only passed to the parent.
        sViewsWithIds.put(R.id.container_download, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_gray_download, 6);
        sViewsWithIds.put(R.id.btn_circle_download, 7);
    }

    private final CustomPainSizeTextView progressText;
    /**
     * Bit 0x2 is the view model and 0x4 is a full invalidation, so the mask 0x6 below means either
     * one.
     */
    private long mDirtyFlags = -1L;

    public ItemDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for the next one.
            mDirtyFlags = 0;
        }
        Game viewModel = this.mViewModel;
        String viewModelPercentText = null;
        String viewModelPrice = null;
        String viewModelIconSubtitle = null;
        String viewModelIconTitle = null;
        String viewModel_name_color = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null Game leaves every value null, and the texts and icon fields are then cleared.
            if (viewModel != null) {
                // read viewModel.getVersion()
                viewModelPercentText = viewModel.getVersion();
                // read viewModel.getBrief()
                viewModelPrice = viewModel.getBrief();
                // read viewModel.getOriginalIcon()
                viewModelIconSubtitle = viewModel.getOriginalIcon();
                // read viewModel.getCornerMark()
                viewModel_name_color = viewModel.getCornerMark();
                // read viewModel.getIcon()
                viewModelIconTitle = viewModel.getIcon();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionView.setImageUrl(viewModel_name_color);
            this.actionView.setTitle(viewModelIconTitle);
            this.actionView.setSubtitle(viewModelIconSubtitle);
            // progressText shows the brief, and percentView shows the version string.
            TextViewBindingAdapter.setText(this.progressText, viewModelPrice);
            TextViewBindingAdapter.setText(this.percentView, viewModelPercentText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on invalidation. The radius is the game_icon_radius_8 dimension, read in
            // pixels.
            this.actionView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_8));
        }
        // Runs the included binding on every pass, so the values just set reach its views at once.
        ViewDataBinding.executeBindingsOn(this.actionView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included icon binding has unapplied changes.
        if (this.actionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both rebind fully together.
        this.actionView.invalidateAll();
        requestRebind();
    }

    private ItemDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 7, 5, 6, 0, 4, 3 and 1 to the parent constructor in its order. Slot 2 is
        // kept here as progressText.
        super(bindingComponent, root, 1, (CircleProgressView) bindings[7]
                , (ProgressView) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (ItemGameIconBinding2) bindings[3]
                , (CustomPainSizeTextView) bindings[1]);
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.actionView);
        this.progressText = (CustomPainSizeTextView) bindings[2];
        this.progressText.setTag(null);
        this.percentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

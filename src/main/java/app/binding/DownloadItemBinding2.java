/*
 * Binds a DownloadEntity to a download row whose layout includes a piece_game_icon layout.
 * setEntity and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and reads the entity's icons, name, version suffix
 * and corner mark. It pushes them into the row's text views and the included binding, then runs
 * that binding's own pending work.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public class DownloadItemBinding2 extends DownloadItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The row has 14 binding slots. Slot 1 includes piece_game_icon, whose binding lands in
        // slot 4, and the views listed by id fill slots 5 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"piece_game_icon"}, new int[] {4}, new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_status, 5);
        sViewsWithIds.put(R.id.btn_status, 6);
        sViewsWithIds.put(R.id.btn_circle_download, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_progress, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.btn_delete, 13);
    }
    private final FrameLayout rootLayout;
    private final TextView tvCornerMark;

    /**
     * Bit 2 marks a new entity and bit 4 a full invalidation. The initial -1 has every bit set
     * until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public DownloadItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CircleProgressView) bindings[7]
                , (ImageView) bindings[13]
                , (ProgressView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (PieceGameIconBinding) bindings[4]
                , (ShrinkWrapLinearLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
        );
        this.container.setTag(null);
        // Registers the included binding as contained by this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.downloadButton);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCornerMark = (TextView) bindings[3];
        this.tvCornerMark.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts too: the row is not up to date while that binding still has
        // work pending.
        if (downloadButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4;
        }
        // The included binding is invalidated along with this one so a full rebind also refreshes
        // its views.
        downloadButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEntity(DownloadEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a bit set by setEntity
            // on another thread after this point stays set for the next pass instead of being
            // lost.
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Localize variables for thread safety.
        DownloadEntity mEntity = this.mEntity;
        boolean entityGetGameVersionSuffixIsEmpty = false;
        String entityIcon = null;
        String entityGameShowName = null;
        int isTvCornerMarkVisibleInt = 0;
        String entityOriginalIcon = null;
        String entityGameVersionSuffix = null;
        String entityCornerMark = null;

        // 0x6 is true for a new entity (bit 2) or a full invalidation (bit 4). With a null entity
        // every value stays null, so the views below are cleared.
        if ((mDirtyFlagsLocal & 0x6L) != 0) {

            if (mEntity != null) {
                entityIcon = mEntity.getIcon();
                entityOriginalIcon = mEntity.getOriginalIcon();
                entityGameShowName = mEntity.getGameShowName();
                entityGameVersionSuffix = mEntity.getGameVersionSuffix();
                entityCornerMark = mEntity.getCornerMark();
            }

            // a missing suffix counts as not empty
            if (entityGameVersionSuffix != null) {
                entityGetGameVersionSuffixIsEmpty = entityGameVersionSuffix.isEmpty();
            }
            if((mDirtyFlagsLocal & 0x6L) != 0) {
                if(entityGetGameVersionSuffixIsEmpty) {
                        mDirtyFlagsLocal |= 0x10L;
                }
                else {
                        mDirtyFlagsLocal |= 0x8L;
                }
            }

            // the suffix view is gone when the suffix is empty
            isTvCornerMarkVisibleInt = ((entityGetGameVersionSuffixIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((mDirtyFlagsLocal & 0x6L) != 0) {
            // The included binding receives the corner mark and both icons, while tvCornerMark
            // shows the version suffix and tvSpeed the show name.
            this.downloadButton.setCornerMark(entityCornerMark);
            this.downloadButton.setIcon(entityIcon);
            this.downloadButton.setOriginalIcon(entityOriginalIcon);
            this.tvCornerMark.setVisibility(isTvCornerMarkVisibleInt);
            TextViewBindingAdapter.setText(this.tvCornerMark, entityGameVersionSuffix);
            TextViewBindingAdapter.setText(this.tvSpeed, entityGameShowName);
        }
        if ((mDirtyFlagsLocal & 0x4L) != 0) {
            // The radius depends only on resources, so it is set only on a full invalidation (bit
            // 4) and not on each entity change.
            this.downloadButton.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs after the setters above so the included binding applies the values just handed to
        // it in this same pass.
        ViewDataBinding.executeBindingsOn(downloadButton);
    }
}

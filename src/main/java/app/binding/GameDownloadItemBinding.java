/*
 * Pushes a ServerSchedule's values into row views held by the superclass and into two extra text
 * views kept here. Setting an item or invalidating only records dirty bits and requests a rebind.
 * executeBindings then reads the schedule, derives the game name and a bracketed relative-day
 * label, and writes all five views together. Bits 0x1 (item) and 0x2 (full refresh) trigger the
 * pass. Bits 0x4 and 0x8 exist only within one pass and record which label branch was chosen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;

import app.model2.Game;
import app.model2.ServerSchedule;

/**
 * Binds a ServerSchedule into the download item: game icon, game name, server name, start time
 * and its relative day.
 */
public class GameDownloadItemBinding extends GameProgressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views land in slots 6 to 9. mapBindings is given ten slots, so slots 0 to 5 hold the
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_download, 6);
        sViewsWithIds.put(R.id.btn_download, 7);
        sViewsWithIds.put(R.id.btn_gray_download, 8);
        sViewsWithIds.put(R.id.btn_circle_download, 9);
    }
    private final TextView mboundView3;
    private final TextView mboundView5;

    public GameDownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleProgressView) bindings[9]
            , (ProgressView) bindings[7]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (GameIconView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.iconContainer.setTag(null);
        this.iconView.setTag(null);
        // mboundView3 and mboundView5 are bound views the superclass has no field for, so this
        // class keeps them. They receive the server name and the remark label.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the next pass rebinds every view from the current item.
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
    public void setItem(ServerSchedule item) {
        this.mItem = item;
        synchronized(this) {
            // Any call, including one with the same item again, triggers a full rebind of the row,
            // since 0x1 passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        ServerSchedule item = mItem;
        String itemServerName = null;
        String itemRemark = null;
        Game itemGame = null;
        long itemTime = 0L;
        String itemGameName = null;
        boolean itemRemarkEmpty = false;
        String itemRemarkInBrackets = null;
        String itemRemarkText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTime = item.getTime();
                    itemGame = item.getGame();
                    itemRemark = item.getRelativeTime();
                    itemServerName = item.getName();
                }

                // The game can be missing even when the schedule is present. In that case the name
                // falls back to null instead of throwing.
                itemGameName = (itemGame) != (null) ? itemGame.getName() : null;
                if (itemRemark != null) {
                    // Only the exact empty string counts as empty here.
                    itemRemarkEmpty = itemRemark.equals("");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The chosen branch is recorded only in the local copy: 0x8 for an empty remark,
                // 0x4 otherwise. Neither bit is written back to mDirtyFlags.
                if(itemRemarkEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Full-width brackets wrap the relative day, so "今天" becomes "（今天）".
                itemRemarkInBrackets = ("（" + itemRemark) + "）";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: if getRelativeTime() returns "", bit 0x8 is set and the bracket step is
                // skipped. The view then gets "" rather than "（）".
                itemRemarkText = (itemRemarkEmpty) ? ("") : (itemRemarkInBrackets);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindGameIconFromGame(this.iconView, itemGame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemRemarkText);
            // The raw long from getTime() goes to setDateTimeText unchanged; with a null item it
            // is 0L.
            BindingAdapters.setDateTimeText(this.timeText, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGameName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

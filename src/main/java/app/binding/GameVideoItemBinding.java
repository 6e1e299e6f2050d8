/*
 * Concrete binding for a game row with a video, mapping thirteen view slots into the
 * BankuaiGameWithVideoItemBinding fields and writing the Game's show name into titleText. The Game
 * arrives through setViewModel and is kept in mViewModel. The root slot goes to the superclass
 * instead of into a field declared here. Dirty bits in mDirtyFlags connect setViewModel and
 * invalidateAll to executeBindings, which runs later and consumes them under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.view.NormalVideoView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class GameVideoItemBinding extends BankuaiGameWithVideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.game_icon_view, 2);
        sViewsWithIds.put(R.id.ll_game_description, 3);
        sViewsWithIds.put(R.id.tv_game_open_server_time, 4);
        sViewsWithIds.put(R.id.view_divider_game_tags, 5);
        sViewsWithIds.put(R.id.tv_game_tags, 6);
        sViewsWithIds.put(R.id.ll_game_player_count, 7);
        sViewsWithIds.put(R.id.tv_game_player_count, 8);
        sViewsWithIds.put(R.id.ll_welfare_tags, 9);
        sViewsWithIds.put(R.id.discount_label_view, 10);
        sViewsWithIds.put(R.id.video_container, 11);
        sViewsWithIds.put(R.id.video_view, 12);
    }

    // bit 0x1: game changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;


    public GameVideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 slots, one more than the highest index used, 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private GameVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the first view argument here, and slot 1 is the SuperTextView, so
        // the casts must match the types at those slots.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (DiscountTagView) bindings[10]
            , (GameIconView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (WelfareTagsLayout) bindings[9]
            , (SuperTextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (CardView) bindings[11]
            , (NormalVideoView) bindings[12]
            , (View) bindings[5]
            );
        // rootLayout and titleText are superclass fields; both tags are cleared before the first
        // binding pass.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Game ViewModel) {
        // Stores the Game and sets bit 0x1; the title changes only when the scheduled
        // executeBindings runs, not during this call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setViewModel during the pass leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowName = null;
        Game viewModel = mViewModel;

        // Example: setViewModel(null) leaves 0x1, and 0x1 & 0x3 = 1, so titleText is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showName
                    viewModelShowName = viewModel.getShowName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, viewModelShowName);
        }
    }
}

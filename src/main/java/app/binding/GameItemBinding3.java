/*
 * Concrete binding for a mini game item layout: it maps the inflated views to the parent class's
 * fields and keeps the button text in step with the game's show name. setGameItem stores the game,
 * marks it dirty and requests a rebind. executeBindings later reads and clears the dirty bits
 * under the lock and, if either the game bit or the full-invalidate bit was set, writes the show
 * name into tvButton. invalidateAll and hasPendingBindings work on the same mDirtyFlags word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.beieryouxi.zqyxh.R;

public class GameItemBinding3 extends ItemGameMiniBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 have no entry here, and those
     * are the slots the root container and the button text come from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_game_info, 2);
        sViewsWithIds.put(R.id.game_icon_view, 3);
        sViewsWithIds.put(R.id.ll_game_description, 4);
        sViewsWithIds.put(R.id.tv_game_player_count, 5);
        sViewsWithIds.put(R.id.view_divider_game_tags, 6);
        sViewsWithIds.put(R.id.tv_game_tags, 7);
        sViewsWithIds.put(R.id.ll_game_player_count, 8);
        sViewsWithIds.put(R.id.tv_game_player_count2, 9);
        sViewsWithIds.put(R.id.ll_welfare_tags, 10);
        sViewsWithIds.put(R.id.fl_recommend_intro, 11);
        sViewsWithIds.put(R.id.tv_recommend_intro, 12);
        sViewsWithIds.put(R.id.tv_rank_number, 13);
        sViewsWithIds.put(R.id.iv_rank_number, 14);
    }

    public GameItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, one more than the highest slot index, 14, in the
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GameItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects at that position, using the
        // slot numbers from the table above, e.g. bindings[3] is the view with id game_icon_view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.gh.zqzs.common.widget.game.WelfareTagsLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on these two views once mapping has located them.
        this.clContainer.setTag(null);
        this.tvButton.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first binding pass.
        invalidateAll();
    }
    /**
     * Bit 0x1 means the game item changed and 0x2 a full invalidate. The starting value -1 has
     * every bit set, and the invalidateAll call at the end of the constructor replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setGameItem(Game gameItem) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new game.
        this.mGameItem = gameItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Game gameItem = this.mGameItem;
        java.lang.String gameItemShowName = null;
        // Masking with 3 keeps bits 0x1 and 0x2; e.g. after setGameItem alone the flags are 0x1,
        // and 0x1 & 3 = 1, so the text is updated.
        long dirtyFlagsLocal = dirtyFlags & 3;

        if ((dirtyFlagsLocal != 0)) {

                // A null game leaves gameItemShowName null, and the button text is then set from
                // null rather than skipped.
                if (gameItem != null) {
                    // read gameItem.showName
                    gameItemShowName = gameItem.getShowName();
                }
        }
        if ((dirtyFlagsLocal != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, gameItemShowName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because executeBindings treats either bit the same way and
            // the full-invalidate bit alone reruns everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): gameItem
        flag 1 (0x2L): null
    flag mapping end*/
}

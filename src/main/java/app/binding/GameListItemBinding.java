/*
 * Data binding for a game list item whose only bound value is the game's display name, written
 * into tvGameName. The public constructor maps eleven view slots and passes them by position to
 * ItemGameBinding. setGame stores the game and raises dirty bit 0x1, and invalidateAll raises bit
 * 0x2. executeBindings takes and clears the bits under the lock and, when either is set, writes
 * getShowName(), or null when there is no game.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Game;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GameListItemBinding extends ItemGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 are filled by ID; slots 0 and 1 come from tagged views, the container and
        // tvGameName.
        sViewsWithIds.put(R.id.game_icon_view, 2);
        sViewsWithIds.put(R.id.ll_game_description, 3);
        sViewsWithIds.put(R.id.tv_game_open_server_time, 4);
        sViewsWithIds.put(R.id.view_divider_game_tags, 5);
        sViewsWithIds.put(R.id.tv_game_tags, 6);
        sViewsWithIds.put(R.id.ll_game_player_count, 7);
        sViewsWithIds.put(R.id.tv_game_player_count, 8);
        sViewsWithIds.put(R.id.ll_welfare_tags, 9);
        sViewsWithIds.put(R.id.discount_label_view, 10);
    }

    public GameListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GameListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of bindings indexes must follow ItemGameBinding's parameters; slot 0 is the
        // root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.gh.zqzs.common.widget.DiscountTagView) bindings[10]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.gh.zqzs.common.widget.game.WelfareTagsLayout) bindings[9]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Only the two views found by tag, slots 0 and 1, have their tags cleared.
        this.container.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaced by 0x2 through invalidateAll in the constructor before the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setGame(@Nullable Game Game) {
        // The game is stored before the dirty bit is raised, so the pass that sees the bit reads
        // the new game.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a setGame that races with binding from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameShowName = null;
        Game game = mGame;

        // A fresh binding has dirtyFlags 0x2. So even if setGame was never called, the first pass
        // still runs and sets the name to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (game != null) {
                    // read game.showName
                    gameShowName = game.getShowName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGameName, gameShowName);
        }
    }
}

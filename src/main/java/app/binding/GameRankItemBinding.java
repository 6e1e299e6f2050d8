/*
 * Concrete data binding for a game ranking row. It maps fourteen view slots onto the
 * GameCardBinding fields and writes the game's show name into tvShowDetail. Only that one text
 * depends on data. setGame and invalidateAll set bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later consumes those bits under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.Game;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.mobile.auth.R;

public class GameRankItemBinding extends GameCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 13 for views found by id; slot 0 is the root and slot 1 the show-name
     * view, both placed from their binding tags during mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Unlike the entries below, this id comes from the imported R class rather than from the
        // fully qualified one.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.game_icon_view, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.ll_game_description, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_game_player_count, 5);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.view_divider_game_tags, 6);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_game_tags, 7);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.ll_game_player_count, 8);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_game_player_count2, 9);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.ll_welfare_tags, 10);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.discount_label_view, 11);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.iv_rank, 12);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_rank, 13);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    // bit 0x1: game changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;


    public GameRankItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is one more than the highest slot used, which is 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private GameRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so the slot
        // numbers here jump around, and each cast must match the type of the view in that slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (DiscountTagView) bindings[11]
            , (GameIconView) bindings[3]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (WelfareTagsLayout) bindings[10]
            , (SuperTextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (View) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that was used to locate the show-name view during mapping.
        this.tvShowDetail.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, so the text is written even if
        // setGame is never called.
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
            // A plain assignment that replaces any pending 0x1 bit; the 0x3 mask in
            // executeBindings covers 0x2 as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setGame(@Nullable Game Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks before asking for a rebind, so observers see the new
        // value before the views change.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock that setGame uses, so a change made during
            // the pass marks a new pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameShowName = null;
        Game game = mGame;

        // Example: setGame on its own leaves 0x1, and 0x1 & 0x3 = 1, so the text is refreshed;
        // with a null game it is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (game != null) {
                    // read game.showName
                    gameShowName = game.getShowName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.tvShowDetail, gameShowName);
        }
    }
}

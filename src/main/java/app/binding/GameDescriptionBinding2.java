/*
 * Data-binding implementation that fills a game description row from a WallEntity. The icon URL
 * goes to ivArrow, the nickname to tvGameSize, the content to tvPainSize and the nested game's
 * show name to stvLabel. setGame stores the entity and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, then reads the entity and writes all
 * four views whenever either bit is set. Views without expressions are mapped by id through the
 * static table into superclass fields.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model2.Game;
import app.model2.WallEntity;

import com.beieryouxi.zqyxh.R;

public class GameDescriptionBinding2 extends GameItemBinding7  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 come from this table, slots 1 to 4 are the expression-bound views that
        // have no entry here, and slot 0 is the root, giving the 12 entries requested from
        // mapBindings.
        sViewsWithIds.put(R.id.container_comment, 5);
        sViewsWithIds.put(R.id.container_game, 6);
        sViewsWithIds.put(R.id.game_icon_view, 7);
        sViewsWithIds.put(R.id.ll_game_description, 8);
        sViewsWithIds.put(R.id.tv_game_open_server_time, 9);
        sViewsWithIds.put(R.id.view_divider_game_tags, 10);
        sViewsWithIds.put(R.id.tv_game_tags, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * Taken from slot 3 and kept in this class rather than the superclass; each binding pass
     * writes the entity's nickname into it.
     */
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView tvGameSize;

    /**
     * Starts as -1, but the constructor's invalidateAll sets it to 2 before any binding pass.
     */
    private long dirtyFlags = -1L;
    public GameDescriptionBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GameDescriptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Clears the tags of the expression-bound views and the root before setRootTag stores this
        // binding on the root.
        this.ivArrow.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvGameSize = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3];
        this.tvGameSize.setTag(null);
        this.tvPainSize.setTag(null);
        this.stvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setGame(@Nullable WallEntity Game) {
        // Stores the entity before setting bit 1, so the next pass reads it. A null entity makes
        // the next pass write null to all three texts and pass a null URL to loadImage.
        this.viewModel = Game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed inside the lock, a setGame call during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Game gameModel = null;
        java.lang.String stringDetail = null;
        java.lang.String stringStringDetailTimeStamp2StringAdimens201V = null;
        java.lang.String gameIconImageUrl = null;
        java.lang.String gameShowName = null;
        WallEntity gameBean = viewModel;

        // Mask 3 covers both the variable bit and the invalidate bit. After construction the flags
        // are 2, and 2 & 3 is nonzero, so the first pass runs even before setGame is called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameBean != null) {
                    // read gameBean.content
                    stringDetail = gameBean.getContent();
                    // read gameBean.game
                    gameModel = gameBean.getGame();
                    stringStringDetailTimeStamp2StringAdimens201V = gameBean.getNickname();
                    gameIconImageUrl = gameBean.getIcon();
                }


                // gameModel stays null when either the entity or its game is null, and
                // gameShowName then stays null.
                if (gameModel != null) {
                    // read gameBean.game.showName
                    gameShowName = gameModel.getShowName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four views are always written together in one pass, so a changed entity never
            // leaves one view showing older data than the others.
            com.gh.zqzs.common.util.BindingAdapters.loadImage(this.ivArrow, gameIconImageUrl);
            TextViewBindingAdapter.setText(this.tvGameSize, stringStringDetailTimeStamp2StringAdimens201V);
            TextViewBindingAdapter.setText(this.tvPainSize, stringDetail);
            TextViewBindingAdapter.setText(this.stvLabel, gameShowName);
        }
    }
}

/*
 * Binds a Game into a layout with a game icon, name texts and labels. Only the icon is driven by
 * data: setGameDetail or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * then hands the game to an icon adapter. The other mapped views are exposed through the
 * superclass without being bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model2.Game;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.game.GameIconView;

public class GameNameBinding extends GameCommentBinding {

    /**
     * This layout has no included layouts.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        // The untagged views are found by ID and put into slots 2 to 6.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_game_name, 2);
        VIEW_ID_MAP.put(R.id.tv_game_version_suffix, 3);
        VIEW_ID_MAP.put(R.id.ll_game_labels, 4);
        VIEW_ID_MAP.put(R.id.tv_game_increase, 5);
        VIEW_ID_MAP.put(R.id.tv_game_unavailable, 6);
    }
    // dirty bits: 0x1 gameDetail, 0x2 invalidateAll
    private long pendingFlags = 0xffffffffffffffffL;

    /**
     * Stores the game with no null check; a null game is passed on to the adapter.
     */
    @Override
    public void setGameDetail(Game gameDetail) {
        this.gameDetail = gameDetail;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * 7 slots: 0 and 1 come from tags, and 2 to 6 come from the ID map.
     */
    public GameNameBinding(DataBindingComponent c, View v) {
        this(c, v, mapBindings(c, v,
                7, INCLUDES,
                VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Game gameDetail = this.gameDetail;

        // Mask 3 covers a game change or a full invalidation. Either one re-runs the icon adapter
        // with the current game, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindGameIconFromGame(iconView, gameDetail);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Overwrites the all-ones starting value so only the invalidate bit remains.
        synchronized(this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the root LinearLayout, passed as leftLayout, and slot 1 is the icon.
     */
    private GameNameBinding(DataBindingComponent c, View v, Object[] b) {
        super(c, v,
                0,
                (GameIconView) b[1],
                (LinearLayout) b[0],
                (LinearLayout) b[4],
                (ImageView) b[5],
                (TextView) b[2],
                (TextView) b[6],
                (TextView) b[3]
        );
        // Only the two tagged views have their tags cleared. Views found by ID never had binding
        // tags.
        this.iconView.setTag(null);
        this.leftLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }
}

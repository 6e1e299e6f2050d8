/*
 * Concrete data binding for a game index row: it maps the row's views into the
 * SearchHotGameBinding fields and writes the Game's show name into tvName. setGame and
 * invalidateAll mark bits in mDirtyFlags and schedule a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes the text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class GameIndexItemBinding extends SearchHotGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot in the bindings array for each view found by id; slots 0 and 1, which are not
     * listed here, hold the root and the name view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_index, 2);
        sViewsWithIds.put(R.id.game_icon_view, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    // bit 0x1: game changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;


    public GameIndexItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 root, 1 name text, 2 index text, 3 icon view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private GameIndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GameIconView) bindings[3]
            , (TextView) bindings[1]
            , (SuperTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views while mapping.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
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
            // Assigns rather than ORs, so a pending game bit is dropped; 0x2 on its own already
            // forces a full refresh.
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
        // Notifies property-change callbacks on this binding before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means that a setGame arriving during the
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameShowName = null;
        Game game = mGame;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the name is
        // written even before any game is set; a null game writes null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (game != null) {
                    // read game.showName
                    gameShowName = game.getShowName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.tvName, gameShowName);
        }
    }
}

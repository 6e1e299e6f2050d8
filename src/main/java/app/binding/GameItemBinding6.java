/*
 * Binds a ChangeGameRecord to a list item. setData stores the record and sets a dirty bit.
 * executeBindings later copies the game's show name, version suffix and icons into the views and
 * into the included game icon binding. A 64-bit flag word, read and written under synchronized
 * blocks, records what changed: 0x2 marks new data and 0x4 marks a full invalidation, and only 0x4
 * also applies the icon radius dimension. The constructor maps the inflated views into an array,
 * clears their tags and invalidates everything, so the first pass binds all values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.data.ChangeGameRecord;
import app.data.GameInfo;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class GameItemBinding6 extends ChangeGameRecordBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes;

    static {
        // Seven slots match the count given to mapBindings; slot 3 receives the piece_game_icon
        // binding included inside root slot 0.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{R.layout.piece_game_icon});
    }

    // Views
    private final ConstraintLayout rootLayout;

    private final SuperTextView tvDesc2;

    // values
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions, mapped to slots 4 to 6 and passed to the
        // superclass as plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.ll_game_name, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_desc, 5);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.iv_arrow, 6);
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public GameItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array by tag and by id; the
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the views with binding expressions: slot 1 becomes the superclass's
        // customTextView and slot 2 becomes this class's tvDesc2.
        super(bindingComponent, root, 1
            , (PieceGameIconBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (ShrinkWrapLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (CustomPainSizeTextView) bindings[1]
            );
        // Registers the included binding as a child so that it follows this binding's lifecycle.
        setContainedBinding(includedBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.tvDesc2 = (com.gh.zqzs.common.widget.text.SuperTextView) bindings[2];
        this.tvDesc2.setTag(null);
        this.customTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings runs both the
        // data block and the radius block.
        invalidateAll();
    }

    @Override
    public void setData(@Nullable ChangeGameRecord data) {
        this.mData = data;
        synchronized(this) {
            // Sets bit 0x2 under the lock, because executeBindings reads and clears the flag word
            // under the same lock.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setData that arrives during this
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameInfo dataGame = null;
        String dataGameIcon = null;
        String dataGameVersionSuffix = null;
        String dataGameOriginalIcon = null;
        int dVISIBLE = 0;
        String dataGameShowName = null;

        final ChangeGameRecord data = this.mData;
        boolean dataGameVersionSuffixEmpty = false;

        // Mask 6 is 0x2 | 0x4: either a new record or a full invalidation rereads every game
        // field.
        if ((dirtyFlags & 6) != 0) {

                if (data != null) {
                    // read data.game
                    dataGame = data.getGame();
                }

            // With a null record or a null game every string stays null and the suffix does not
            // count as empty, so the text views get null text and tvDesc2 stays visible.
            if (dataGame != null) {
                // read data.game.versionSuffix
                dataGameVersionSuffix = dataGame.getVersionSuffix();
                // read data.game.originalIcon
                dataGameOriginalIcon = dataGame.getOriginalIcon();
                // read data.game.showName
                dataGameShowName = dataGame.getShowName();
                // read data.game.icon
                dataGameIcon = dataGame.getIcon();
            }

            // read data.game.versionSuffix.empty
            if (dataGameVersionSuffix != null) {
                dataGameVersionSuffixEmpty = dataGameVersionSuffix.isEmpty();
            }
            if ((dirtyFlags & 6) != 0) {
                if (dataGameVersionSuffixEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

                // an empty version suffix hides its view
                if (dataGameVersionSuffixEmpty) {
                    // dVISIBLE starts at 0, which is View.VISIBLE. For example, a suffix of ""
                    // yields GONE, while a suffix of "v2" keeps the view visible and shows that
                    // text.
                    dVISIBLE = View.GONE;
                }
        }
        if ((dirtyFlags & 6) != 0) {
            this.includedBar.setTitle(dataGameIcon);
            this.includedBar.setSubtitle(dataGameOriginalIcon);
            BindingAdapters.bindText(this.tvDesc2, dataGameVersionSuffix);
            this.tvDesc2.setVisibility(dVISIBLE);
            BindingAdapters.bindText(this.customTextView, dataGameShowName);
        }
        if ((dirtyFlags & 4) != 0) {
            // Runs only when bit 0x4 is set, so setData alone never reapplies the radius; only
            // invalidateAll, which the constructor calls, does.
            this.includedBar.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Always runs the included binding's own pending work after its values are set, even when
        // no flag bit was set in this binding.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts as pending for this item.
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so both rebind fully on the next pass.
        includedBar.invalidateAll();
        requestRebind();
    }
}

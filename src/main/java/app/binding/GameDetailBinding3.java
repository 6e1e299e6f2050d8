/*
 * Binds one GameInfo into a game detail layout that embeds a piece_game_icon binding. setItem
 * stores the item, marks it dirty and requests a rebind. executeBindings later takes and clears
 * the dirty bits under a lock, reads the item's fields once, and pushes them into the text views,
 * visibilities and the included icon binding. A full invalidation also invalidates the included
 * binding and applies a resource dimension that does not depend on the item. The included
 * binding's own bindings run at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.GameInfo;
import app.model2.Tag;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.List;

public class GameDetailBinding3 extends ChangeGameCenterWelfareBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // There are 14 binding slots. The layout included at slot 1 fills slot 7 with its binding.
        INCLUDES = new IncludedLayouts(14);
        INCLUDES.setIncludes(1, new String[] {"piece_game_icon"}, new int[] {7}, new int[] {R.layout.piece_game_icon});
        // Views without binding tags are placed by ID into slots 8 to 13.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ll_game_name, 8);
        VIEW_ID_MAP.put(R.id.iv_arrow, 9);
        VIEW_ID_MAP.put(R.id.ll_game_desc, 10);
        VIEW_ID_MAP.put(R.id.view_divider, 11);
        VIEW_ID_MAP.put(R.id.tv_show_detail, 12);
        VIEW_ID_MAP.put(R.id.tv_welfare, 13);
    }

    private final ConstraintLayout rootLayout;
    private final SuperTextView tvDescription;
    private final ImageView ivIcon;
    private final TextView tvName;
    // dirty bits: 0x2 item, 0x4 invalidateAll
    private long pendingFlags = 0xffffffffffffffffL;

    /**
     * Sets only the item bit. If nothing else is pending, the next pass refreshes item-derived
     * values but skips the icon dimension.
     */
    @Override
    public void setItem(GameInfo gameInfo) {
        this.item = gameInfo;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public GameDetailBinding3(DataBindingComponent c, View v) {
        this(c, v, ViewDataBinding.mapBindings(c, v,
                14, INCLUDES,
                VIEW_ID_MAP));
    }
    /**
     * Slot indices follow the tables above. Slots 0 and 3 to 5 are kept privately here, and the
     * others go to the superclass.
     */
    private GameDetailBinding3(DataBindingComponent c, View v, Object[] b) {
        super(c, v,
                1,
                (ConstraintLayout) b[1],
                (PieceGameIconBinding) b[7],
                (ImageView) b[9],
                (LinearLayout) b[10],
                (ShrinkWrapLinearLayout) b[8],
                (TextView) b[6],
                (TextView) b[12],
                (CustomPainSizeTextView) b[2],
                (TextView) b[13],
                (View) b[11]
        );
        // Clearing the tags after mapping stops the binding tags from remaining on the views.
        this.rootView.setTag(null);
        // Registers the included binding as a child so that it follows this binding.
        setContainedBinding(pieceGameIcon);
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        this.tvDescription = (SuperTextView) b[3];
        this.tvDescription.setTag(null);
        this.ivIcon = (ImageView) b[4];
        this.ivIcon.setTag(null);
        this.tvName = (TextView) b[5];
        this.tvName.setTag(null);
        this.titleText.setTag(null);
        this.countView.setTag(null);
        setRootTag(v);
        // Replaces the all-ones starting value with just the invalidate bit, so the first pass
        // runs every branch, including the icon dimension.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Still reports pending work when this binding is clean but the included icon binding has
        // changes queued.
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x4L;
        }
        // The included binding has its own flags, so it must be invalidated as well.
        pieceGameIcon.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A setter called
        // during binding then queues another pass and does not lose its bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        GameInfo gameInfo = this.item;
        List<Tag> themeTags = null;
        String icon = null;
        String versionSuffix = null;
        String showName = null;
        String originalIcon = null;
        String officialScore = null;
        List<Tag> playTags = null;
        List<Tag> styleTags = null;
        boolean isContentEmpty = false;

        // Mask 6 matches an item change or a full invalidation. If gameInfo is null, every value
        // stays null and isContentEmpty stays false.
        if ((dirtyFlags & 6L) != 0 ) {
            if (gameInfo != null) {
                themeTags = gameInfo.getThemeTags();
                icon = gameInfo.getIcon();
                versionSuffix = gameInfo.getVersionSuffix();
                showName = gameInfo.getShowName();
                originalIcon = gameInfo.getOriginalIcon();
                officialScore = gameInfo.getOfficialScore();
                playTags = gameInfo.getPlayTags();
                styleTags = gameInfo.getStyleTags();
            }
            // Only an empty suffix hides the description. For a null suffix, the description stays
            // visible with null text.
            if (versionSuffix != null) {
                isContentEmpty = versionSuffix.isEmpty();
            } else {
                isContentEmpty = false;
            }
            if ((dirtyFlags & 6L) != 0) {
                if (isContentEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            pieceGameIcon.setTitle(icon);
            pieceGameIcon.setSubtitle(originalIcon);
            TextViewBindingAdapter.setText(tvDescription, versionSuffix);
            tvDescription.setVisibility(isContentEmpty ? View.GONE : View.VISIBLE);
            // The same score string controls both ivIcon and tvName.
            BindingAdapters.setVisibleIfNotEmpty(ivIcon, officialScore);
            BindingAdapters.setVisibleIfNotEmpty(tvName, officialScore);

            TextViewBindingAdapter.setText(tvName, officialScore);
            BindingAdapters.setTagsText(titleText, themeTags, playTags, styleTags);
            TextViewBindingAdapter.setText(countView, showName);
        }
        // Reads the icon dimension only on a full invalidation, since it comes from resources and
        // does not depend on the item.
        if ((dirtyFlags & 0x4L) != 0) {
            float iconRadius = getRoot().getResources().getDimension(R.dimen.game_icon_radius);
            pieceGameIcon.setAspectRatio(iconRadius);
        }
        // Runs last, so the included binding sees the values set above in this pass.
        executeBindingsOn(pieceGameIcon);
    }

}

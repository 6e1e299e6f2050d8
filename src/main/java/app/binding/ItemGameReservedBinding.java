/*
 * Binds a reserved-game row from a Game. setData stores the game and marks it dirty, and
 * executeBindings turns the game's icon, names, score, tags, welfare tags, reserved count and
 * comment status into view state. The action button's text, colour and background depend on the
 * comment status, and the first three welfare tags feed three badge texts. Bit 0x2 marks new data
 * and 0x4 a full invalidate; model-derived work runs only when one of them (mask 0x6) is set. The
 * included game-icon binding is invalidated, checked and executed alongside this one.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model2.CommentStatus;
import app.model2.Game;
import app.model2.Tag;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.TagView;

import java.util.ArrayList;
import java.util.List;

public class ItemGameReservedBinding extends GameDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView tvStatus;
    private final TagView tagView;
    private final TextView tvBadge;
    private final TextView tvCountDown;
    private final TextView tvPriceHint;
    private final TextView tvNote;

    public ItemGameReservedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGameReservedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 0, 11, 12, 5, 3 and 1 go to the base class, with the icon binding in slot 11;
        // slots 2, 4 and 6 to 9 become this class's private views.
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (LinearLayout) bindings[0]
            , (ItemGameIconBinding2) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (CustomPainSizeTextView) bindings[3]
            , (CustomPainSizeTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.iconBinding);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tagView = (TagView) bindings[4];
        this.tagView.setTag(null);
        this.tvBadge = (TextView) bindings[6];
        this.tvBadge.setTag(null);
        this.tvCountDown = (TextView) bindings[7];
        this.tvCountDown.setTag(null);
        this.tvPriceHint = (TextView) bindings[8];
        this.tvPriceHint.setTag(null);
        this.tvNote = (TextView) bindings[9];
        this.tvNote.setTag(null);
        this.headerLayout.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(Game data) {
        this.data = data;
        synchronized(this) {
            // Only the data bit is set, so the next pass recomputes everything derived from the
            // game but leaves the icon aspect ratio alone.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers registered for property id 13.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        iconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding counts as pending for this row as well.
        if (iconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock means a setData during the pass leaves new bits
            // behind for a following pass.
            this.dirtyFlags = 0;
        }
        Game data = this.data;
        long dirtyFlagsLocal0L = dirtyFlags & 0x6L;
        String statusForAction;
        Tag welfareZero;
        Tag welfareTwo;
        Tag welfareOne;
        Tag firstTheme;
        boolean hasHiddenStatus;
        String welfareZeroName;
        String icon;
        String cornerMark;
        String title;
        String subtitle;
        String statusTag;
        List<Tag> topics;
        List<Tag> tags;
        ArrayList<Tag> welfares;
        String reservedCountText;
        String welfareOneName;
        List<Tag> categories;
        String welfareTwoName;
        if (dirtyFlagsLocal0L != 0) {
            CommentStatus commentStatus;
            List<Tag> themes;
            Integer reservedCount;
            // With a null game every derived value stays null, so the status is not hide, the
            // button takes its available look and the texts are set to null.
            if (data != null) {
                topics = data.getThemeTags();
                commentStatus = data.getComment();
                welfares = data.getWelfareTags();
                tags = data.getStyleTags();
                themes = data.getComplexTags();
                reservedCount = data.getReservedCount();
                icon = data.getIcon();
                cornerMark = data.getCornerMark();
                title = data.getShowName();
                subtitle = data.getOriginalIcon();
                statusTag = data.getOfficialScore();
                categories = data.getPlayTags();
            } else {
                categories = null;
                themes = null;
                reservedCount = null;
                welfares = null;
                topics = null;
                commentStatus = null;
                tags = null;
                icon = null;
                cornerMark = null;
                title = null;
                subtitle = null;
                statusTag = null;
            }
            if (commentStatus != null) {
                statusForAction = commentStatus.getStatus();
            } else {
                statusForAction = null;
            }
            if (welfares != null) {
                // getFromList returns null for a null list or an index past its end, so a game
                // with two welfare tags leaves welfareTwo null and the third badge gets a null
                // text.
                welfareZero = ViewDataBinding.getFromList(welfares, 0);
                welfareTwo = ViewDataBinding.getFromList(welfares, 2);
                welfareOne = ViewDataBinding.getFromList(welfares, 1);
            } else {
                welfareTwo = null;
                welfareOne = null;
                welfareZero = null;
            }
            // Only the first complex tag is shown, through bindTag on the tag view.
            firstTheme = themes != null ? ViewDataBinding.getFromList(themes, 0) : null;
            if (reservedCount != null) {
                reservedCountText = reservedCount.toString();
            } else {
                reservedCountText = null;
            }
            if (statusForAction != null) {
                // Only the exact string hide sets this flag; later it forces the button into the
                // unavailable state on its own.
                hasHiddenStatus = statusForAction.equals("hide");
            } else {
                hasHiddenStatus = false;
            }
            if (dirtyFlagsLocal0L != 0) {
                dirtyFlags |= hasHiddenStatus ? 0x10L : 0x8L;
            }
            welfareZeroName = welfareZero != null ? welfareZero.getName() : null;
            if (welfareTwo != null) {
                welfareTwoName = welfareTwo.getName();
            } else {
                welfareTwoName = null;
            }
            if (welfareOne != null) {
                welfareOneName = welfareOne.getName();
            } else {
                welfareOneName = null;
            }
        } else {
            icon = null;
            welfareTwo = null;
            welfareOne = null;
            firstTheme = null;
            welfareOneName = null;
            welfareZeroName = null;
            welfareTwoName = null;
            hasHiddenStatus = false;
            statusForAction = null;
            welfareZero = null;
            cornerMark = null;
            statusTag = null;
            subtitle = null;
            categories = null;
            tags = null;
            topics = null;
            welfares = null;
            reservedCountText = null;
            title = null;
        }
        // a "hide" or "filter" status makes the button unavailable
        boolean unavailable;
        // The filter check runs only when bit 0x8 is set, which this pass sets whenever the status
        // is not hide; a hide status is handled further down instead.
        if ((dirtyFlags & 0x8L) != 0 && statusForAction != null) {
            unavailable = statusForAction.equals("filter");
        } else {
            unavailable = false;
        }
        long dirtyFlagsLocal1L = dirtyFlags & 0x6L;
        int buttonTextColor;
        String buttonText;
        Drawable buttonBackground;
        if (dirtyFlagsLocal1L != 0) {
            // Traced through: status filter gives hasHiddenStatus false, bit 0x8 and unavailable
            // true; status hide skips the filter check but is set true here; any other status
            // stays false and gets the bordered background.
            if (hasHiddenStatus) {
                unavailable = true;
            }
            if (dirtyFlagsLocal1L != 0) {
                long flags;
                long extraFlag;
                if (unavailable) {
                    // These extra bits record which branch was taken for the three button values.
                    flags = dirtyFlags | 0x40L | 0x100L;
                    extraFlag = 0x400L;
                } else {
                    flags = dirtyFlags | 0x20L | 0x80L;
                    extraFlag = 0x200L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // An unavailable button gets no background drawable, the colorCountDown colour and the
            // first text literal; an available one gets the bordered blue drawable, colorBlueTheme
            // and the second literal.
            buttonBackground = unavailable ? null : AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.bg_border_blue_corner_style);
            buttonTextColor = ViewDataBinding.getColorFromResource(this.titleText, unavailable ? R.color.colorCountDown : R.color.colorBlueTheme);
            buttonText = unavailable ? "\u6682\u672a\u5f00\u653e" : "\u9009\u62e9";
        } else {
            buttonTextColor = 0;
            buttonBackground = null;
            buttonText = null;
        }
        // The views are updated only when the data changed or a full invalidate is pending, which
        // keeps the null defaults of the skipped branch off the screen.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, buttonBackground);
            TextViewBindingAdapter.setText(this.titleText, buttonText);
            this.titleText.setTextColor(buttonTextColor);
            this.iconBinding.setImageUrl(cornerMark);
            this.iconBinding.setTitle(icon);
            this.iconBinding.setSubtitle(subtitle);
            // The score label is hidden when the official score is empty.
            BindingAdapters.setVisibleIfNotEmpty(this.tvStatus, statusTag);
            TextViewBindingAdapter.setText(this.tvStatus, statusTag);
            BindingAdapters.bindTag(this.tagView, firstTheme);
            BindingAdapters.setVisibleIfNotEmpty(this.tvBadge, welfareZero);
            TextViewBindingAdapter.setText(this.tvBadge, welfareZeroName);
            BindingAdapters.setVisibleIfNotEmpty(this.tvCountDown, welfareOne);
            TextViewBindingAdapter.setText(this.tvCountDown, welfareOneName);
            BindingAdapters.setVisibleIfNotEmpty(this.tvPriceHint, welfareTwo);
            TextViewBindingAdapter.setText(this.tvPriceHint, welfareTwoName);
            TextViewBindingAdapter.setText(this.tvNote, reservedCountText);
            BindingAdapters.setVisibleIfNotEmpty(this.headerLayout, welfares);
            // valueOne gets its text from the theme, play and style tag lists together through
            // setTagsText.
            BindingAdapters.setTagsText(this.valueOne, topics, categories, tags);
            TextViewBindingAdapter.setText(this.valueTwo, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The aspect ratio depends only on a dimension resource, so it is set on a full
            // invalidate (bit 0x4) and not on setData alone.
            this.iconBinding.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // The icon binding runs its own pending work after it receives its url, title and subtitle
        // above.
        ViewDataBinding.executeBindingsOn(this.iconBinding);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        // Thirteen slots: the root (slot 0) includes piece_game_icon, whose binding lands in slot
        // 11, and reservedCountlayout, an id with no expressions, is mapped to slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"piece_game_icon"},
            new int[] {11},
            new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reservedCountlayout, 12);
    }
}

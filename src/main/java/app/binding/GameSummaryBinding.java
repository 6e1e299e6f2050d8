/*
 * Binds four independent inputs into a timeline item: a Topic, two Boolean flags and a Game. Each
 * setter sets its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under a lock and recomputes only the values whose inputs changed. It writes them in one final
 * block per mask, so unchanged views are left alone. The name text is the only view that mixes the
 * Topic and the Game: the Topic chooses whether it shows the game's relative time or its first
 * line.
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

import app.model2.Game;
import app.model2.Topic;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

public class GameSummaryBinding extends ItemCustomTimeAxisBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        // Only the icon view is found by ID, into slot 8. Slots 0 to 7 come from binding tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.game_icon_view, 8);
    }
    /**
     * These views are bound only in this class, so they stay private.
     */
    private final TextView languageText;
    private final View divider;
    // dirty bits: 0x1 reviewInfo, 0x2 isSelected, 0x4 isVisible, 0x8 gameDetail, 0x10 invalidateAll
    private long pendingFlags = 0xffffffffffffffffL;

    private final ConstraintLayout rootLayout;

    /**
     * The flag later controls nameText visibility; null counts as false.
     */
    @Override
    public void setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Controls the visibility of layout; null counts as false.
     */
    @Override
    public void setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * The game feeds every text, the name colour and the recommend text visibility.
     */
    @Override
    public void setGameDetail(Game gameInfo) {
        this.gameDetail = gameInfo;
        synchronized(this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * The topic decides the avatar and divider visibility and which game field the name text
     * shows.
     */
    @Override
    public void setReviewInfo(Topic reviewInfo) {
        this.reviewInfo = reviewInfo;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public GameSummaryBinding(DataBindingComponent c, View v) {
        this(c, v, ViewDataBinding.mapBindings(c, v,
                9, INCLUDES,
                VIEW_ID_MAP));
    }

    /**
     * Slots 0, 2 and 5 are kept privately here, and the rest go to the superclass.
     */
    private GameSummaryBinding(DataBindingComponent c, View v, Object[] b) {
        super(c, v,
                0,
                (GameIconView) b[8],
                (ImageView) b[6],
                (LinearLayout) b[3],
                (MarqueeTextView) b[1],
                (MarqueeTextView) b[4],
                (CustomPainSizeTextView) b[7]
        );
        this.avatarView.setTag(null);
        this.layout.setTag(null);
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        this.languageText = (TextView) b[2];
        this.languageText.setTag(null);
        this.divider = (View) b[5];
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.countView.setTag(null);
        setRootTag(v);
        invalidateAll();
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
        synchronized(this) {
            pendingFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Topic reviewInfo = this.reviewInfo;
        Boolean isSelected = this.isSelected;
        Boolean isVisible = this.isVisible;
        Game gameDetail = this.gameDetail;
        boolean showTime = false;
        int avatarVisible = 0;
        int nameVisible = 0;
        int layoutVisible = 0;
        String firstLine = null;
        String recommendContent = null;
        String recommendText = null;
        boolean isMarkRed = false;
        String secondLine = null;
        String showName = null;
        String trimmedName = null;
        int nameColor = 0;
        boolean hasFirstLine = false;

        // Mask 0x19 covers the topic, the game or a full invalidation, because the name text
        // depends on both inputs. If reviewInfo is null, showTime stays false.
        if ((dirtyFlags & 0x19L) != 0) {
            if (reviewInfo != null) {
                showTime = reviewInfo.getFirstLineShowOnlineTime();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (showTime) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // If there is no topic, the avatar and divider stay visible.
                boolean showAvatar = reviewInfo != null ? reviewInfo.isShowDotAndLight() : true;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showAvatar) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                avatarVisible = showAvatar ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so a null flag hides the view.
            boolean selected = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x12L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            nameVisible = selected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            boolean visible = ViewDataBinding.safeUnbox(isVisible);
            if ((dirtyFlags & 0x14L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            layoutVisible = visible ? View.VISIBLE : View.GONE;
        }
        // If gameDetail is null, isMarkRed stays false, which selects the black colour, and
        // trimmedName stays null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (gameDetail != null) {
                firstLine = gameDetail.getFirstLine();
                recommendContent = gameDetail.getRecommendContent();
                isMarkRed = gameDetail.getMarkRed();
                secondLine = gameDetail.getSecondLine();
                showName = gameDetail.getShowName();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (isMarkRed) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // A null first line counts as non-empty, so hasFirstLine is true.
            boolean isFirstLineEmpty = firstLine != null ? firstLine.isEmpty() : false;
            recommendText = recommendContent + " ";
            nameColor = ViewDataBinding.getColorFromResource(this.nameText,
                    isMarkRed ? R.color.colorRed : R.color.color_000000);
            trimmedName = showName != null ? showName.trim() : null;
            hasFirstLine = !isFirstLineEmpty;
            if ((dirtyFlags & 0x18L) != 0) {
                if (hasFirstLine) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        boolean hasRecommendContent = false;
        // Bit 0x100 is set only when hasFirstLine is true. A null recommendContent then counts as
        // present.
        if ((dirtyFlags & 0x100L) != 0) {
            hasRecommendContent = !(recommendContent != null ? recommendContent.isEmpty() : false);
        }
        String relativeTime = null;
        // Re-reads from the game when only the topic changed. In that case the gameDetail block
        // above did not run, and firstLine or relativeTime would still be null.
        if ((dirtyFlags & 0x18000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0 && gameDetail != null) {
                firstLine = gameDetail.getFirstLine();
            }
            if ((dirtyFlags & 0x10000L) != 0 && gameDetail != null) {
                relativeTime = gameDetail.getRelativeTime();
            }
        }
        int recommendVisible = 0;
        if ((dirtyFlags & 0x18L) != 0) {
            // the recommend text shows only when the first line is not empty either
            if (!hasFirstLine) {
                hasRecommendContent = false;
            }
            // Example: a firstLine of "" with a recommendContent of "x" gives hasFirstLine false,
            // so hasRecommendContent stays false and languageText is GONE.
            if ((dirtyFlags & 0x18L) != 0) {
                if (hasRecommendContent) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            recommendVisible = hasRecommendContent ? View.VISIBLE : View.GONE;
        }
        // Example: when the topic shows online time, the name gets the relative time, and
        // otherwise the first line. With no topic, showTime is false, so the first line is used.
        String nameValue = (dirtyFlags & 0x19L) != 0 ? (showTime ? relativeTime : firstLine) : null;

        if ((dirtyFlags & 0x11L) != 0) {
            // The avatar and the divider always share one visibility.
            avatarView.setVisibility(avatarVisible);
            divider.setVisibility(avatarVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            layout.setVisibility(layoutVisible);
        }
        // These views depend only on the game, or on a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(languageText, recommendText);
            languageText.setVisibility(recommendVisible);
            nameText.setTextColor(nameColor);
            TextViewBindingAdapter.setText(timeText, secondLine);
            TextViewBindingAdapter.setText(countView, trimmedName);
        }
        // Re-run whenever the topic or the game changes, because nameValue draws on both.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(nameText, nameValue);
        }

        // Visibility is written after the text and colour, and only from the selected flag.
        if ((dirtyFlags & 0x12L) != 0) {
            nameText.setVisibility(nameVisible);
        }
    }

}

/*
 * Fills a comment row from a Comment and its nested Game and DeviceMeta. It shows the author's
 * avatar and nickname, the content, the reply and like counts, the device model, and the commented
 * game's name, brief and icon. setViewModel raises bit 2 and schedules a rebind. executeBindings
 * snapshots and clears the bits, follows the nested objects, and writes every text and image when
 * bit 2 or bit 4 is set. The icon radius is applied only when bit 4 is set, and the included icon
 * binding always runs last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Comment;
import app.model2.DeviceMeta;
import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

public class ReplyItemBinding extends GameDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViews;
    /**
     * Slot 6 of the layout. Despite its name, it is written with the game's brief.
     */
    private final CustomPainSizeTextView levelText;
    /**
     * Bit 2 means the model changed and bit 4 means a full invalidation. The mask 6 tests both.
     */
    private long dirtyFlags;
    /**
     * Slot 7 of the layout. It is written with the device model from the comment's meta.
     */
    private final TextView nameText;

    static {
        // There are 13 slots. The layout in slot 4 includes piece_game_icon, whose binding goes
        // into slot 10. The sparse views then take slots 11 and 12.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts = layouts;
        layouts.setIncludes(4, new String[]{"piece_game_icon"}, new int[]{10}, new int[]{R.layout.piece_game_icon});
        SparseIntArray viewIndexes = new SparseIntArray();
        sparseViews = viewIndexes;
        viewIndexes.put(R.id.tv_time, 11);
        sparseViews.put(R.id.iv_wealth_level, 12);
    }

    public ReplyItemBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the size of the bindings array and must cover the highest slot used, which is 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, sparseViews));
    }

    @Override // app.binding.GameDetailBinding
    public void setViewModel(Comment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Comment comment = this.mViewModel;
        String replyCountText = null;
        String likeCountText = null;
        String cornerMark = null;
        String iconPath = null;
        String originalIcon = null;
        String icon = null;
        String brief = null;
        String deviceModel = null;
        String content = null;
        String gameName = null;
        String nickName = null;
        if ((dirtyFlags & 6) != 0) {
            Integer replyCount = null;
            Integer likeCount = null;
            Game gameInfo = null;
            DeviceMeta meta = null;
            // A null comment leaves every local null, so the views below are cleared rather than
            // keeping a previous row's values.
            if (comment != null) {
                replyCount = comment.getReplyCount();
                likeCount = comment.getLike();
                gameInfo = comment.getGame();
                content = comment.getContent();
                nickName = comment.getNickName();
                icon = comment.getIcon();
                meta = comment.getMeta();
            }
            // Each count becomes text with toString, so 12 becomes "12". A missing count stays
            // null and the view is left blank rather than showing "0".
            replyCountText = replyCount != null ? replyCount.toString() : null;
            likeCountText = likeCount != null ? likeCount.toString() : null;
            // The game and the device meta are each optional. A null object leaves only its own
            // fields null.
            if (gameInfo != null) {
                originalIcon = gameInfo.getOriginalIcon();
                cornerMark = gameInfo.getCornerMark();
                gameName = gameInfo.getGameName();
                brief = gameInfo.getBrief();
                iconPath = gameInfo.getIcon();
            }
            if (meta != null) {
                deviceModel = meta.getModel();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // The view names do not describe their content. tvTitle shows the reply count,
            // tvSubtitle the like count, ivLogo the author's icon, tvDescription the content,
            // tvValue the game name, and tvPrice the author's nickname.
            TextViewBindingAdapter.setText(this.tvTitle, replyCountText);
            TextViewBindingAdapter.setText(this.tvSubtitle, likeCountText);
            this.includeBar.setCornerMark(cornerMark);
            this.includeBar.setIcon(iconPath);
            this.includeBar.setOriginalIcon(originalIcon);
            BindingAdapters.loadImage(this.ivLogo, icon);
            TextViewBindingAdapter.setText(this.levelText, brief);
            TextViewBindingAdapter.setText(this.nameText, deviceModel);
            TextViewBindingAdapter.setText(this.tvDescription, content);
            TextViewBindingAdapter.setText(this.tvValue, gameName);
            TextViewBindingAdapter.setText(this.tvPrice, nickName);
        }
        if ((dirtyFlags & 4) != 0) {
            // The radius uses game_icon_radius_12 and does not depend on the comment. It is
            // therefore set only when bit 4, full invalidation, is present.
            this.includeBar.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_12));
        }
        // Always runs the included icon binding, so the corner mark, icon and radius set just
        // above appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included icon binding still has
        // unapplied changes.
        return this.includeBar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Cascades the invalidation so that a full refresh also rebinds the included icon.
        this.includeBar.invalidateAll();
        requestRebind();
    }

    private ReplyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order.
        // localFieldCount is 1, as in the other binding here with an included layout. A wrong cast
        // throws ClassCastException while the row is being created.
        super(bindingComponent, view, 1, (TextView) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[4], (PieceGameIconBinding) bindings[10], (ImageView) bindings[1], (ImageView) bindings[12], (ExpendTextView) bindings[3], (CustomPainSizeTextView) bindings[5], (CustomPainSizeTextView) bindings[2], (TextView) bindings[11]);
        this.dirtyFlags = -1L;
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutContainer.setTag(null);
        // Registers the included icon binding as a child of this binding.
        setContainedBinding(this.includeBar);
        this.ivLogo.setTag(null);
        CustomPainSizeTextView customPainSizeTextView = (CustomPainSizeTextView) bindings[6];
        this.levelText = customPainSizeTextView;
        customPainSizeTextView.setTag(null);
        TextView textView = (TextView) bindings[7];
        this.nameText = textView;
        textView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvValue.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(view);
        // Sets the flags to 4. The first pass therefore fills every field and the icon radius.
        invalidateAll();
    }
}

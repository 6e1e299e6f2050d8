/*
 * Binds a Topic onto a big-image game row whose views are held by ItemBankuaiBigImageGameBinding.
 * setData stores the topic and marks bit 1 dirty. executeBindings then derives the image, name,
 * first recommend-tag name and video state, and writes them to the views. Beyond bits 1 and 2, the
 * pass sets bits on a local copy of the flags to decide which optional lookups run: bit 8 when
 * tags exist and bit 32 when a video exists.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.view.NormalVideoView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.GameVideo;
import app.model2.Tag;
import app.model2.Topic;

public class GameItemBinding2 extends ItemBankuaiBigImageGameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 15 are found by view id. Slots 0 to 4 are the views whose tags the constructor
     * clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_container,           5);
        sViewsWithIds.put(R.id.game_icon_view,           6);
        sViewsWithIds.put(R.id.ll_game_description,      7);
        sViewsWithIds.put(R.id.tv_game_open_server_time, 8);
        sViewsWithIds.put(R.id.view_divider_game_tags,   9);
        sViewsWithIds.put(R.id.tv_game_tags,             10);
        sViewsWithIds.put(R.id.ll_game_player_count,     11);
        sViewsWithIds.put(R.id.tv_game_player_count,     12);
        sViewsWithIds.put(R.id.ll_welfare_tags,          13);
        sViewsWithIds.put(R.id.discount_label_view,      14);
        sViewsWithIds.put(R.id.video_container,          15);
    }

    private long mDirtyFlags;
    private final TextView nameView;
    private final RelativeLayout rootLayout;

    public GameItemBinding2(DataBindingComponent component, View root) {
        // The count 16 gives slots 0 through 15, the highest slot in sViewsWithIds being 15.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private GameItemBinding2(DataBindingComponent component, View root, Object[] objs) {
        // The casts must follow the parent constructor's parameter order, not slot order. For
        // example, slot 14, the discount label, is passed first.
        super(component, root, 0,
                (DiscountTagView) objs[14],
                (LinearLayout) objs[5],
                (GameIconView) objs[6],
                (ShapeableImageView) objs[2],
                (LinearLayout) objs[7],
                (LinearLayout) objs[11],
                (WelfareTagsLayout) objs[13],
                (SuperTextView) objs[1],
                (TextView) objs[8],
                (TextView) objs[12],
                (TextView) objs[10],
                (CardView) objs[15],
                (NormalVideoView) objs[3],
                (View) objs[9]);

        this.mDirtyFlags = -1L;

        this.icon.setTag(null);
        // Slot 0 is the layout root and slot 4 is the name text. Neither is kept by the parent, so
        // this class holds them itself.
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) objs[4];
        this.nameView.setTag(null);
        this.title.setTag(null);
        this.videoView.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 marks a data change, so either one passes the
            // mask 3 checks in executeBindings().
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setData(Topic data) {
        // The topic is stored before the flag is set, so a bind pass that sees bit 1 also sees the
        // new topic.
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read into a local that later steps extend with branch bits. Clearing
            // the field here means those bits never reach mDirtyFlags.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Topic topic = this.mData;
        String image = null, name = null, tagName = null;
        GameVideo video = null;
        List<Tag> tags = null;
        boolean hasVideo = false, hasTags = false;

        // With a null topic, image, name, video and tags all stay null. hasVideo and hasTags
        // become false, the image is loaded with null, the tag text becomes an empty string, and
        // the video is GONE.
        if ((flags & 3L) != 0) {
            if (topic != null) {
                image = topic.getBigImageUrl();
                name = topic.getGameShowName();
                video = topic.getGameVideo();
                tags = topic.getRecommendTags();
            }
            hasVideo = video != null;
            hasTags = tags != null;
            if ((flags & 3L) != 0) {
                // Bit 32 means a video exists, and it gates the url lookup below.
                flags |= hasVideo ? 32L : 16L;
            }
            if ((flags & 3L) != 0) {
                // Bit 8 means a tag list exists, and it gates the first-tag lookup below.
                flags |= hasTags ? 8L : 4L;
            }
        }

        if ((flags & 8L) != 0) {
            Tag tags_item_1 = null;
            if (tags != null) {
                // getFromList returns null when the index is out of range, so an empty list gives
                // a null first tag and a null tagName rather than an exception.
                tags_item_1 = ViewDataBinding.getFromList(tags, 0);
            }
            if (tags_item_1 != null) {
                tagName = tags_item_1.getName();
            }
        }

        String videoUrl = null;
        boolean videoUrlIsEmpty = false;

        if ((flags & 32L) != 0) {
            if (video != null) {
                videoUrl = video.getUrl();
            }
            // A null url counts as not empty here. For example, a video object whose url is null
            // still leaves videoUrlIsEmpty false and so makes the video visible.
            videoUrlIsEmpty = videoUrl != null ? videoUrl.isEmpty() : false;
        }

        boolean videoReady = false;
        int videoVisibility = 0;

        if ((flags & 3L) != 0) {
            if (hasTags) {
                tagName = tagName;
            } else {
                // Without a tag list the text becomes an empty string rather than null. With a
                // list, the first tag's name is kept, and it is null when the list is empty.
                tagName = "";
            }
            // the video is shown only when there is one and its url is not empty
            videoReady = hasVideo ? !videoUrlIsEmpty : false;
            if ((flags & 3L) != 0) {
                flags |= videoReady ? 128L : 64L;
            }
            // For example, a video with url "x" gives VISIBLE, a video with an empty url gives
            // GONE, and no video gives GONE.
            videoVisibility = videoReady ? View.VISIBLE : View.GONE;
        }

        if ((flags & 3L) != 0) {
            com.gh.zqzs.common.util.BindingAdapters.loadImage(this.icon, image);
            // setTags and setText both write to nameView. setText runs second, so the displayed
            // text ends up as tagName.
            com.gh.zqzs.common.util.BindingAdapters.setTags(this.nameView, tags);
            TextViewBindingAdapter.setText(this.nameView, tagName);
            TextViewBindingAdapter.setText(this.title, name);
            this.videoView.setVisibility(videoVisibility);
        }
    }
}

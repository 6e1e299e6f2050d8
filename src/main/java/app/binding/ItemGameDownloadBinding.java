/*
 * Binds a Game and a nullable showProgress flag to a game download item. It fills the icon, name,
 * first complex tag, brief and tag text, and it decides whether the card and the video view are
 * visible. setShowProgress sets dirty bit 0x1, setItem sets 0x2 and invalidateAll sets 0x4.
 * executeBindings updates texts and images only for 0x2 or 0x4, but updates both visibilities for
 * any of the three. Bits from 0x8 upward are added within one pass to record which branch each
 * boolean took, and later steps read some of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import app.model2.GameVideo;
import app.model2.Tag;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.TagView;

import java.util.List;

public class ItemGameDownloadBinding extends ItemGameProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 hold the download views found by these ids. Slots 0 to 8 hold the root and
        // the views that receive values.
        sViewsWithIds.put(R.id.container_download, 9);
        sViewsWithIds.put(R.id.btn_gray_download, 10);
        sViewsWithIds.put(R.id.btn_download, 11);
        sViewsWithIds.put(R.id.btn_circle_download, 12);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomPainSizeTextView sizeText2;
    @NonNull
    private final TagView tagView;
    @NonNull
    private final com.gh.zqzs.common.widget.ExpendTextView descriptionText;

    public ItemGameDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the slot array, covering indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGameDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to ItemGameProgressBinding by position. For example, slot 12 is
        // btn_circle_download as a CircleProgressView and slot 9 is container_download as a
        // LinearLayout, matching the ids above.
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[12]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[6]
            , (com.gh.zqzs.common.view.NormalVideoView) bindings[3]
            );
        this.gameIcon.setTag(null);
        this.coverImage.setTag(null);
        // Slots 0, 5, 7 and 8 are held only by this class. Slot 5 shows the game name, slot 7 the
        // first complex tag and slot 8 the brief.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText2 = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[5];
        this.sizeText2.setTag(null);
        this.tagView = (com.gh.zqzs.common.widget.TagView) bindings[7];
        this.tagView.setTag(null);
        this.descriptionText = (com.gh.zqzs.common.widget.ExpendTextView) bindings[8];
        this.descriptionText.setTag(null);
        this.cardView.setTag(null);
        this.sizeText.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // leaves bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass uses one consistent pair.
        java.lang.Boolean showProgress = this.showProgress;
        Game item = this.item;
        boolean showProgressUnboxed = false;
        boolean videoUrlEmpty = false;
        boolean videoUrlNotEmpty = false;
        Tag firstTag = null;
        String description = null;
        List<Tag> themeTags = null;
        String horizontalImage = null;
        String sizeData = null;
        List<Tag> playTags = null;
        List<Tag> styleTags = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null showProgress into false, so an unset flag behaves like hiding
            // progress.
            showProgressUnboxed = ViewDataBinding.safeUnbox(showProgress);
            if ((dirtyFlags & 0x7L) != 0) {
                // Records the showProgress branch in bits 0x40 or 0x20 of the local flags only.
                dirtyFlags |= showProgressUnboxed ? 0x40L : 0x20L;
            }
            GameVideo video = null;
            if (item != null) {
                video = item.getGameVideo();
            }
            // A null game, video or url leaves videoUrlEmpty false, so videoUrlNotEmpty is true in
            // those cases. Only a non-null empty string counts as empty.
            String videoUrl = null;
            if (video != null) {
                videoUrl = video.getUrl();
            }
            if (videoUrl != null) {
                videoUrlEmpty = videoUrl.isEmpty();
            }
            videoUrlNotEmpty = !videoUrlEmpty;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= videoUrlNotEmpty ? 0x4000L : 0x2000L;
            }
            // Game fields are read only when the item changed or everything was invalidated. After
            // a change to showProgress alone they stay null, and the views that use them are not
            // written in that case.
            if ((dirtyFlags & 0x6L) != 0) {
                List<Tag> tags = null;
                if (item != null) {
                    description = item.getBrief();
                    tags = item.getComplexTags();
                    themeTags = item.getThemeTags();
                    horizontalImage = item.getHorizontalImage();
                    sizeData = item.getName();
                    playTags = item.getPlayTags();
                    styleTags = item.getStyleTags();
                }
                if (tags != null) {
                    // firstTag stays null when the game or its complex tag list is null.
                    firstTag = ViewDataBinding.getFromList(tags, 0);
                }
            }
        }
        // the video is shown only while progress is shown and the video has a url
        boolean showProgressAndVideoUrlEmpty = false;
        int videoVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // True only when progress is shown and the url is an empty string. This decides
            // whether the horizontal image is checked for the card below.
            showProgressAndVideoUrlEmpty = showProgressUnboxed ? videoUrlEmpty : false;
            boolean videoVisible = videoUrlNotEmpty ? showProgressUnboxed : false;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showProgressAndVideoUrlEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= videoVisible ? 0x1000L : 0x800L;
            }
            // Example: showProgress true with url "v" gives VISIBLE. showProgress null unboxes to
            // false, which gives GONE.
            videoVisibility = videoVisible ? View.VISIBLE : View.GONE;
        }
        boolean horizontalImageEmpty = false;
        // Bit 0x400 is set only when showProgressAndVideoUrlEmpty is true. horizontalImage is read
        // again here because a change to showProgress alone skipped the read above.
        if ((dirtyFlags & 0x400L) != 0) {
            if (item != null) {
                horizontalImage = item.getHorizontalImage();
            }
            if (horizontalImage != null) {
                horizontalImageEmpty = horizontalImage.isEmpty();
            }
        }
        boolean videoAndImageEmpty = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // True only when progress is shown, the url is empty and the horizontal image is an
            // empty string.
            videoAndImageEmpty = showProgressAndVideoUrlEmpty ? horizontalImageEmpty : false;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= videoAndImageEmpty ? 0x10000L : 0x8000L;
            }
        }
        boolean hideProgress = false;
        // Bit 0x8000 marks that videoAndImageEmpty is false. Only then is hideProgress computed,
        // and bit 0x100 records that progress is off.
        if ((dirtyFlags & 0x8000L) != 0) {
            hideProgress = !showProgressUnboxed;
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= hideProgress ? 0x100L : 0x80L;
            }
        }
        // On the progress-off path the image is checked again, so an empty image can still hide
        // the card when progress is off.
        if ((dirtyFlags & 0x100L) != 0) {
            if (item != null) {
                horizontalImage = item.getHorizontalImage();
            }
            if (horizontalImage != null) {
                horizontalImageEmpty = horizontalImage.isEmpty();
            }
        }
        // horizontalImageEmpty keeps its value only when 0x8000 is set and progress is off. On
        // every other path it is reset to false, including a true value left over from the 0x400
        // step.
        if ((dirtyFlags & 0x8000L) == 0 || !hideProgress) {
            horizontalImageEmpty = false;
        }
        // the card is hidden when there is neither a video to show nor a horizontal image
        int cardVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Traces: progress on with empty url and empty image gives GONE; progress off with
            // image "" gives GONE; progress off with image "a" gives VISIBLE; progress on with url
            // "v" gives VISIBLE whatever the image is; a null image never counts as empty.
            boolean hideCard = videoAndImageEmpty ? true : horizontalImageEmpty;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hideCard ? 0x10L : 0x8L;
            }
            cardVisibility = hideCard ? View.GONE : View.VISIBLE;
        }
        // Bits 0x2 or 0x4 only, so toggling showProgress alone never rebinds the icon or texts.
        // sizeText receives the theme, play and style tags, while sizeText2 shows the name.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindGameIconFromGame(this.gameIcon, item);
            BindingAdapters.setVisibleIfNotEmpty(this.coverImage, horizontalImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText2, sizeData);
            BindingAdapters.bindTag(this.tagView, firstTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.setTagsText(this.sizeText, themeTags, playTags, styleTags);
        }
        // Any dirty bit rewrites both visibilities, because both depend on showProgress as well as
        // on the game.
        if ((dirtyFlags & 0x7L) != 0) {
            this.cardView.setVisibility(cardVisibility);
            this.videoView.setVisibility(videoVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone triggers every read and every view update, so
                // earlier bits are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Game Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}

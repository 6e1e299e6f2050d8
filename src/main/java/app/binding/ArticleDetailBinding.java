/*
 * Binds a Game model to an article detail screen built on a shared progress-screen binding,
 * mapping 19 view slots that include two embedded layouts. setModel stores the model and sets
 * dirty bit 0x2, invalidateAll sets bit 0x4, and both request a rebind. executeBindings later
 * takes a snapshot of the flags and clears them under the object lock. It then derives texts and
 * visibilities from the model's status and version suffix, writes them into views and the included
 * game-icon binding, and finally runs the pending bindings of the included icon and toolbar. Every
 * read or write of the dirty field happens inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.NestedScrollDWebView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.model2.Game;

public class ArticleDetailBinding extends ProgressScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes piece_loading_view into slot 9, and the view in slot 3
        // includes piece_game_icon into slot 8; the 19 matches the array size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"piece_loading_view"}, new int[]{9}, new int[]{R.layout.piece_loading_view});
        sIncludes.setIncludes(3, new String[]{"piece_game_icon"}, new int[]{8}, new int[]{R.layout.piece_game_icon});
        // Maps view ids to fixed slots 10 to 18. Slots 0 to 7 have no entry, so mapBindings
        // locates those views through their binding tags, which the private constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.toolbar_game_container, 11);
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.container_download, 13);
        sViewsWithIds.put(R.id.btn_download, 14);
        sViewsWithIds.put(R.id.btn_gray_download, 15);
        sViewsWithIds.put(R.id.btn_circle_download, 16);
        sViewsWithIds.put(R.id.main_content_view, 17);
        sViewsWithIds.put(R.id.webview, 18);
    }

    /**
     * Child binding for the included game icon in slot 8; values are pushed into it during
     * executeBindings and its own pending bindings run at the end of each pass.
     */
    @Nullable
    private final ItemGameIconBinding2 includedGameIcon;
    @NonNull
    private final CustomPainSizeTextView tvVersion;
    @NonNull
    private final SuperTextView tvSuffix;
    @NonNull
    private final MarqueeTextView tvMarquee;
    @NonNull
    private final FrameLayout rootContainer;
    @NonNull
    private final CustomPainSizeTextView tvTitle;
    @NonNull
    private final SuperTextView tvSubtitle;
    /**
     * Bit set of pending work: 0x2 means the model changed and 0x4 means everything was
     * invalidated. It starts at -1, so all bits are set until the first pass.
     */
    private long dirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 19-element array, and the private
        // constructor casts each slot by index, so the slot numbers there must agree with
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable Game model) {
        // Stores the model, flags bit 0x2 under the lock, notifies observers of property 13 and
        // schedules a rebind; the views change only when executeBindings runs.
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setModel arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String modelStatus = null;
        boolean modelStatusOn = false;
        @Nullable
        java.lang.String modelCornerMark = null;
        int sectionTwoVisibilityModelStatusOn0Gone8 = 0;
        @Nullable
        java.lang.String modelVersionSuffix = null;
        boolean modelStatusNotOn = false;
        int tvSuffixAndroidVisibilityModelVersionSuffixIsEmpty8Visible0 = 0;
        @Nullable
        java.lang.String modelIcon = null;
        java.util.List<app.model2.Tag> modelThemeTags = null;
        java.util.List<app.model2.Tag> modelPlayTags = null;
        @Nullable
        java.lang.String modelShowName = null;
        Game model = this.mModel;
        boolean modelVersionSuffixIsEmpty = false;
        @Nullable
        java.lang.String modelOfficialScore = null;
        @Nullable
        java.lang.String modelOriginalIcon = null;
        java.util.List<app.model2.Tag> modelStyleTags = null;

        // Bit 0x2 or 0x4 makes every model-derived value be recomputed; with a null model all
        // reads stay null and the status test below yields false.
        if ((dirtyFlags & 0x6L) != 0) {


            if (model != null) {
                // read model.status
                modelStatus = model.getStatus();
                // read model.themeTags
                modelThemeTags = model.getThemeTags();
                // read model.cornerMark
                modelCornerMark = model.getCornerMark();
                // read model.icon
                modelIcon = model.getIcon();
                // read model.versionSuffix
                modelVersionSuffix = model.getVersionSuffix();
                // read model.showName
                modelShowName = model.getShowName();
                // read model.originalIcon
                modelOriginalIcon = model.getOriginalIcon();
                // read model.officialScore
                modelOfficialScore = model.getOfficialScore();
                // read model.playTags
                modelPlayTags = model.getPlayTags();
                // read model.styleTags
                modelStyleTags = model.getStyleTags();
            }


            // read model.status.equals("on")
            modelStatusOn = (modelStatus) != (null) ? modelStatus.equals("on") : false;
            // Status counts as on only for the exact, case-sensitive string "on"; null or any
            // other value is off. The bits set here record, in the local snapshot rather than the
            // field, which branch was taken.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelStatusOn) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            // read model.versionSuffix.isEmpty()
            modelVersionSuffixIsEmpty = (modelVersionSuffix) != (null) ? modelVersionSuffix.isEmpty() : false;
            // A null suffix is treated as not empty, so tvSuffix stays visible with null text;
            // only the empty string hides it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelVersionSuffixIsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read model.status.equals("on") ? View.VISIBLE : View.GONE
            sectionTwoVisibilityModelStatusOn0Gone8 = ((modelStatusOn) ? (View.VISIBLE) : (View.GONE));
            // read !(model.status.equals("on"))
            modelStatusNotOn = !(modelStatusOn);
            // read model.versionSuffix.isEmpty() ? View.GONE : View.VISIBLE
            tvSuffixAndroidVisibilityModelVersionSuffixIsEmpty8Visible0 = ((modelVersionSuffixIsEmpty) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelStatusNotOn) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        java.lang.String titleGetResourcesGetString = null;
        int tvSubtitleAndroidVisibilityModelVersionSuffixIsEmpty8Visible0 = 0;
        boolean modelStatusNotOnModelVersionSuffixIsEmpty = false;

        // Example: status "on" with suffix "v2" gives a visible sectionTwo, the show name as title
        // and both suffix views visible. Status "off" gives a GONE sectionTwo, the article_detail
        // string as title and a GONE subtitle whatever the suffix. Status "on" with suffix ""
        // hides both suffix views.
        if ((dirtyFlags & 0x6L) != 0) {
            // read model.status.equals("on") ? model.showName : tvTitle.getResources().getString(R.string.article_detail)
            titleGetResourcesGetString = ((modelStatusOn) ? (modelShowName) : (this.tvTitle.getResources().getString(R.string.article_detail)));
            // read !(model.status.equals("on")) ? true : model.versionSuffix.isEmpty()
            modelStatusNotOnModelVersionSuffixIsEmpty = ((modelStatusNotOn) ? (true) : (modelVersionSuffixIsEmpty));
            // The subtitle is hidden (8, View.GONE) when status is off or the suffix is empty;
            // otherwise it reuses the tvSuffix visibility, which on that path is always VISIBLE.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelStatusNotOnModelVersionSuffixIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read !(model.status.equals("on")) ? true : model.versionSuffix.isEmpty() ? 8 : 0
            tvSubtitleAndroidVisibilityModelVersionSuffixIsEmpty8Visible0
                    = ((modelStatusNotOnModelVersionSuffixIsEmpty) ? (8) : (tvSuffixAndroidVisibilityModelVersionSuffixIsEmpty8Visible0));
        }
        // All views are written together from the values above; tvSubtitle and tvSuffix receive
        // the same suffix text but can differ in visibility, since only tvSubtitle also depends on
        // status.
        if ((dirtyFlags & 0x6L) != 0) {

            this.sectionTwo.setVisibility(sectionTwoVisibilityModelStatusOn0Gone8);
            TextViewBindingAdapter.setText(this.tvTitle, titleGetResourcesGetString);
            TextViewBindingAdapter.setText(this.tvSubtitle, modelVersionSuffix);
            this.tvSubtitle.setVisibility(tvSubtitleAndroidVisibilityModelVersionSuffixIsEmpty8Visible0);
            this.includedGameIcon.setImageUrl(modelCornerMark);
            this.includedGameIcon.setTitle(modelIcon);
            this.includedGameIcon.setSubtitle(modelOriginalIcon);
            TextViewBindingAdapter.setText(this.tvVersion, modelShowName);
            TextViewBindingAdapter.setText(this.tvSuffix, modelVersionSuffix);
            this.tvSuffix.setVisibility(tvSuffixAndroidVisibilityModelVersionSuffixIsEmpty8Visible0);
            // setTagsText receives all three tag lists at once, each null when the model is null.
            BindingAdapters.setTagsText(this.tvMarquee, modelThemeTags, modelPlayTags, modelStyleTags);
            TextViewBindingAdapter.setText(this.tvHint, modelOfficialScore);
        }
        // The icon aspect ratio depends only on a dimension resource, so it is set on a full
        // invalidation (0x4) and not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.includedGameIcon.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Executes any pending bindings of both child bindings inside this pass, whether or not
        // this binding's own flags were set.
        ViewDataBinding.executeBindingsOn(this.includedGameIcon);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either child has its own pending work; the
        // lock covers only the own-flag check.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedGameIcon.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which still triggers every branch because 0x4 alone passes
            // both the 0x6 and 0x4 checks; the children are invalidated too so they rebind fully.
            dirtyFlags = 0x4L;
        }
        includedGameIcon.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local observable field count and hands the typed views in slots 3, 6 and
        // 9 to 18 to the superclass; a cast throws ClassCastException if the layout puts a
        // different view type in a slot.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[12]
                , (CircleProgressView) bindings[16]
                , (ProgressView) bindings[14]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[17]
                , (LottieDialogBinding) bindings[9]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[6]
                , (NestedScrollDWebView) bindings[18]
        );
        // setTag(null) clears the binding tag that the mapping pass relied on for each bound view.
        this.sectionTwo.setTag(null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.tvTitle = (CustomPainSizeTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (SuperTextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.includedGameIcon = (ItemGameIconBinding2) bindings[8];
        // setContainedBinding ties the child binding to this one; the toolbar child is registered
        // the same way below.
        setContainedBinding(this.includedGameIcon);
        this.tvVersion = (CustomPainSizeTextView) bindings[4];
        this.tvVersion.setTag(null);
        this.tvSuffix = (SuperTextView) bindings[5];
        this.tvSuffix.setTag(null);
        this.tvMarquee = (MarqueeTextView) bindings[7];
        this.tvMarquee.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvHint.setTag(null);
        // setRootTag associates this binding with the root view, and the closing invalidateAll
        // schedules the first full pass with flag 0x4.
        setRootTag(root);
        invalidateAll();
    }
}

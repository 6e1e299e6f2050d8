/*
 * Data binding that pushes fields of a Game model into texts and into an included icon binding.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, writes only the views whose inputs changed, and then
 * runs the include's own bindings. Bit 0x2 means the model changed and 0x4 means everything is
 * invalid. Model-derived views update on either bit, while setAspectRatio with the
 * game_icon_radius dimension runs only on a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

@SuppressWarnings("unchecked")
public class ItemGameDetailBinding3 extends ExchangeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view at index 1 and becomes binding index 6, which is cast
        // to PieceGameIconBinding.
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{6}, new int[]{R.layout.piece_game_icon});
        // Views used without bound expressions are mapped by id to slots 7 to 11. Slot 0 is the
        // root, slots 1 to 5 are found through their binding tags, and slot 6 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.ll_game_desc, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.rv_voucher, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final com.gh.zqzs.common.widget.text.SuperTextView descText;
    @NonNull
    private final android.widget.TextView tagsText;

    public ItemGameDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable app.model2.Game model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setModel that arrives during this pass sets
        // fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Game model = this.mModel;
        java.util.List<app.model2.Tag> modelThemeTags = null;
        java.lang.String modelIcon = null;
        java.lang.String modelVersionSuffix = null;
        java.lang.String modelShowName = null;
        java.lang.String modelOriginalIcon = null;
        java.lang.String modelOfficialScore = null;
        boolean modelVersionSuffixJavaLangStringEmpty = false;
        java.util.List<app.model2.Tag> modelPlayTags = null;
        int modelVersionSuffixJavaLangStringEmptyDescTextVISIBLENull = 0;
        java.util.List<app.model2.Tag> modelStyleTags = null;

        // Runs on a model change or a full invalidate. With a null model every value stays null or
        // false, so the texts are cleared and descText stays VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


            if (model != null) {
                // read model.themeTags
                modelThemeTags = model.getThemeTags();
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


            // Only a non-null suffix can hide descText: "" gives empty = true and therefore GONE,
            // while null or "v2" leaves it VISIBLE.
            if (modelVersionSuffix != null) {
                // read model.versionSuffix.empty
                modelVersionSuffixJavaLangStringEmpty = modelVersionSuffix.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelVersionSuffixJavaLangStringEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read model.versionSuffix.empty ? View.GONE : View.VISIBLE
            modelVersionSuffixJavaLangStringEmptyDescTextVISIBLENull = ((modelVersionSuffixJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Values are written as read, including null, so a model lacking a field clears the
            // matching view. The include receives icon as its title and originalIcon as its
            // subtitle.
            this.toolbar.setTitle(modelIcon);
            this.toolbar.setSubtitle(modelOriginalIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, modelVersionSuffix);
            this.descText.setVisibility(modelVersionSuffixJavaLangStringEmptyDescTextVISIBLENull);
            // tagsText takes its visibility from officialScore through setVisibleIfNotEmpty, then
            // receives the same string as its text.
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.tagsText, modelOfficialScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, modelOfficialScore);
            // tvTitle is filled from the three tag lists in a single setTagsText call.
            com.gh.zqzs.common.util.BindingAdapters.setTagsText(this.tvTitle, modelThemeTags, modelPlayTags, modelStyleTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelShowName);
        }
        // Bit 0x4 alone, so the dimension is read from resources only after invalidateAll, not on
        // every model change; it does not depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs on every pass, so pending work in the included binding is flushed together with
        // this binding's work.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the include, which keeps its own flags separately.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x2 is replaced. 0x4 lies inside the 0x6 mask,
            // so the model-derived views still rebind.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the include too makes its bindings rerun in the same pass through
        // executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    private ItemGameDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 1 here, and slot 6 is the binding built from piece_game_icon. Every
        // slot is cast to the type the superclass constructor takes, so a view of a different type
        // in the layout throws ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (PieceGameIconBinding) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
                , (android.view.View) bindings[10]
        );
        // Clears each binding tag after mapBindings has used it. setContainedBinding links the
        // include to this binding so its rebind requests go through this one.
        this.gameContainer.setTag(null);
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.descText = (SuperTextView) bindings[3];
        descText.setTag(null);
        this.tagsText = (TextView) bindings[4];
        tagsText.setTag(null);
        this.tvTitle.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on root so it can be looked up from the view. invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Binds a Game to a small icon cell: a game icon view, a corner image and a name text in a
 * RelativeLayout root. setViewModel and invalidateAll mark bits in dirtyFlags and request a
 * rebind. executeBindings takes the bits, reads the show name and the first superscript tag's icon
 * from the model, and passes them to the shared BindingAdapters helpers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Game;

import com.gh.zqzs.common.util.BindingAdapters;

public class GameIconItemBinding2 extends ItemGameIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; both are covered by the 0x3 mask
     * in executeBindings, and -1 keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout root;

    public GameIconItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewsWithIds));
    }

    private GameIconItemBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // bindings[0] is the root. Indices 1 to 3 are handed to the superclass, which exposes them
        // as gameIconView, imageView and tvName.
        super(bindingComponent, root, 0
                , (com.gh.zqzs.common.widget.game.GameIconView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3]
        );
        this.gameIconView.setTag(null);
        this.imageView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Game viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock lets a model set during this pass
            // schedule another one rather than be dropped.
            this.dirtyFlags = 0;
        }
        Game viewModel = this.viewModel;

        java.lang.String androidStringIconsGet = null;
        java.util.List<app.model2.Tag> androidStringIconsGetViewModelTag = null;
        app.model2.Tag androidStringIconsGetViewModelTag0 = null;
        java.lang.String androidStringIconsGetViewModelTag0Icon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSuperscriptTags()
                androidStringIconsGetViewModelTag = viewModel.getSuperscriptTags();
                // read viewModel.getShowName()
                androidStringIconsGet = viewModel.getShowName();
            }

            // read viewModel.getSuperscriptTags() == null
            boolean androidStringIconsIconsNull = (androidStringIconsGetViewModelTag) == (null);
            // True whenever the tag list exists, even if it is empty; emptiness is handled by
            // getFromList below.
            boolean androidStringIconsIconsEmpty = !androidStringIconsIconsNull;

            if(androidStringIconsIconsEmpty) {
                // read viewModel.getSuperscriptTags().get(0)
                if(androidStringIconsGetViewModelTag != null) { androidStringIconsGetViewModelTag0 = ViewDataBinding.getFromList(androidStringIconsGetViewModelTag, 0);}
                if(androidStringIconsGetViewModelTag0 != null) { androidStringIconsGetViewModelTag0Icon = androidStringIconsGetViewModelTag0.getIcon(); }

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole model is passed, so the helper receives null when no view model has been
            // set.
            BindingAdapters.bindGameIconFromGame(this.gameIconView, viewModel);
            BindingAdapters.loadRawImage(this.imageView, androidStringIconsGetViewModelTag0Icon);
            // Visibility is decided from the tag object and the image from its icon string, so the
            // two calls see different inputs when a tag exists but has no icon.
            BindingAdapters.setVisibleIfNotEmpty(this.imageView, androidStringIconsGetViewModelTag0);
            TextViewBindingAdapter.setText(this.tvName, androidStringIconsGet);
        }
    }

}

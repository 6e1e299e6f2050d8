/*
 * Binds a Dorsania into an item row whose icon comes from an included icon layout. setViewModel
 * stores the model and marks bit 0x2. executeBindings copies six values into three texts and the
 * included binding, then runs the included binding so its views update in the same pass. Bit 0x4,
 * set by invalidateAll, also applies the icon radius from resources. hasPendingBindings and
 * invalidateAll both reach into the included binding, so the pair behaves as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Dorsania;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

/**
 * Binds a Dorsania into a row with a nested piece_game_icon at index 4, a subtitle, content and
 * action text.
 */
public class ItemDorsaniaBinding extends BaseToolbarBinding {

    /**
     * There are six binding slots. Index 0, the root, holds one include of piece_game_icon, which
     * is stored at slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{4}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        // btn_dorsania is only looked up. The action text is bound through its field in the parent
        // binding.
        sViewsWithIds.put(R.id.btn_dorsania, 5);
    }

    private final TextView subtitleText;
    /**
     * 0x2 is the view model and 0x4 is a full invalidation, so the mask 0x6 in executeBindings
     * means either one.
     */
    private long mDirtyFlags = -1L;

    public ItemDorsaniaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(Dorsania viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for the next one.
            mDirtyFlags = 0;
        }
        Dorsania viewModel = this.mViewModel;
        String viewModelIconTitle = null;
        String viewModelContent = null;
        String viewModelIconSubtitle = null;
        String viewModelActionText = null;
        String viewModelIconUrl = null;
        String viewModelActionStDate = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model all six values stay null and are still written, which clears the
            // texts and the icon values.
            if (viewModel != null) {
                // read viewModel.getIcon()
                viewModelIconTitle = viewModel.getIcon();
                // read viewModel.getContent()
                viewModelContent = viewModel.getContent();
                // read viewModel.getOriginalIcon()
                viewModelIconSubtitle = viewModel.getOriginalIcon();
                // read viewModel.getName()
                viewModelActionText = viewModel.getName();
                // read viewModel.getCornerMark()
                viewModelIconUrl = viewModel.getCornerMark();
                // read viewModel.getGameName()
                viewModelActionStDate = viewModel.getGameName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // backButton is the included icon binding, not a plain view. It gets the Dorsania's
            // corner mark, icon and original icon.
            this.backButton.setImageUrl(viewModelIconUrl);
            this.backButton.setTitle(viewModelIconTitle);
            this.backButton.setSubtitle(viewModelIconSubtitle);
            // The game name goes to subtitleText, the content to subtitleView and the name to
            // actionView.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelActionStDate);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelContent);
            TextViewBindingAdapter.setText(this.actionView, viewModelActionText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on invalidation, not on a new model, because the radius comes from a fixed
            // dimension resource. getDimension returns it in pixels as a float.
            this.backButton.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Called on every pass, even with no flags of its own set. This makes the values just
        // pushed into the included binding reach its views now.
        ViewDataBinding.executeBindingsOn(this.backButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has work, so waiting on this
        // binding waits for the icon too.
        if (this.backButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes its views rebind on the next pass.
        this.backButton.invalidateAll();
        requestRebind();
    }

    private ItemDorsaniaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 5, 0, 4, 3 and 1 to the parent constructor in its order. Slot 2 is kept here
        // as subtitleText.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (ItemGameIconBinding2) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        // Registers backButton as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.backButton);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Binds a Game view model onto a layout made of a linear container, two text views and an included
 * game icon binding. The icon binding gets the corner mark, icon and original icon, the label
 * shows the show name, and the value text shows the version suffix. setViewModel and invalidateAll
 * mark bits in dirtyFlags under the lock and ask for a rebind, and executeBindings consumes those
 * bits once. Bit 0x4, which only invalidateAll sets, also sets the icon's aspect ratio from a
 * dimension resource.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.Game;
import com.beieryouxi.zqyxh.R;

public class ItemGameWelfareBinding extends ViewModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    private final LinearLayout linearLayout;
    private final TextView labelText;
    private final TextView valueText;

    static {
        // Four slots: the root linear layout at 0, the two tagged text views at 1 and 2, and the
        // included piece_game_icon binding at 3. No views are looked up by id, hence the null map.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = null;
    }

    public ItemGameWelfareBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Game viewModel = this.mViewModel;
        String showName = null;
        String versionSuffix = null;
        String icon = null;
        String cornermark = null;
        // Starts at 0, which equals View.VISIBLE, so the value text is shown unless the suffix is
        // an empty string; a null suffix also leaves it visible.
        int valueTextVisibility = 0;
        String originalIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                showName = viewModel.getShowName();
                originalIcon = viewModel.getOriginalIcon();
                cornermark = viewModel.getCornerMark();
                icon = viewModel.getIcon();
                versionSuffix = viewModel.getVersionSuffix();
            }

            boolean viewModelVersionSuffixEmpty = ((versionSuffix)!= null) ? versionSuffix.isEmpty() : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelVersionSuffixEmpty){
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // an empty version suffix hides the value text
            if (viewModelVersionSuffixEmpty) {
                valueTextVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setImageUrl(cornermark);
            this.toolbar.setTitle(icon);
            this.toolbar.setSubtitle(originalIcon);
            BindingAdapters.setText(this.labelText, showName);
            BindingAdapters.setText(this.valueText, versionSuffix);
            this.valueText.setVisibility(valueTextVisibility);
        }
        // Only the pass after invalidateAll, including the one the constructor triggers, carries
        // 0x4, so a plain setViewModel call, which sets 0x2, does not reapply the aspect ratio.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 instead of OR-ing it in replaces any earlier bits, which is enough
            // because 0x4 alone makes executeBindings push every value and the aspect ratio.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private ItemGameWelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ItemGameIconBinding2) bindings[3]
        );
        setContainedBinding(this.toolbar);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}

/*
 * Binds a VoucherCenter view model onto a layout. The included icon binding receives the corner
 * mark, icon and original icon, and three text views receive the show name, a total-save sentence
 * and the name. setViewModel and invalidateAll set bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits in one locked step and
 * pushes values only when bit 0x2 or 0x4 is present. The included icon binding is registered as
 * contained and is invalidated and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.VoucherCenter;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public class ItemGameDetailBinding2 extends VoucherCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 0x4
     * before any binding runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final TextView titleText2;

    static {
        // Eight binding slots. Slot 4 holds the included piece_game_icon layout under the root at
        // slot 0, slots 5 to 7 are resolved by view id through sViewsWithIds, and the slots in
        // between come from the layout's binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{4}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_icon_view, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public ItemGameDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(VoucherCenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means that a setViewModel call arriving
        // during this pass sets fresh bits, which survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VoucherCenter viewModel = this.mViewModel;
        String cornermark = null;
        String title = null;
        String originalIcon = null;
        String gameName = null;
        String totalSave = null;
        String showName = null;
        String totalSaveText = null;
        int showNameVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                cornermark = viewModel.getCornerMark();
                originalIcon = viewModel.getOriginalIcon();
                gameName = viewModel.getName();
                title = viewModel.getIcon();
                totalSave = viewModel.getSaveMoneyAmount();
                showName = viewModel.getShowName();
            }

            String totalSavePrefix = this.emptyText.getResources().getString(R.string.total_save) + totalSave;
            // A null show name counts as not empty, so the text view stays visible and receives
            // null text; only an empty string hides it.
            final boolean showNameEmpty = (showName != null) ? showName.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (showNameEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Built as the total_save string, then the amount, then the money string; for an
            // amount of "12", the 12 sits between those two resource strings.
            totalSaveText = totalSavePrefix + this.emptyText.getResources().getString(R.string.money);

            // an empty show name hides its text
            showNameVisibility = showNameEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setImageUrl(cornermark);
            this.toolbar.setTitle(title);
            this.toolbar.setSubtitle(originalIcon);
            BindingAdapters.setText(this.titleText2, showName);
            this.titleText2.setVisibility(showNameVisibility);
            BindingAdapters.setText(this.emptyText, totalSaveText);
            BindingAdapters.setText(this.titleText, gameName);
        }

        // Runs the contained icon binding's own pending work after this binding has pushed its
        // values into it.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        // Assigns 0x4 rather than OR-ing it in, which is enough because 0x4 alone makes
        // executeBindings push every value; it also invalidates the included binding so that both
        // rebind.
        requestRebind();
    }

    private ItemGameDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ItemGameIconBinding2) bindings[4]
                , (View) bindings[5]
                , (Guideline) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (CustomPainSizeTextView) bindings[1]
        );
        // Registers the included binding as a child of this one, so the data binding runtime
        // treats it as contained.
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}

/*
 * Binds a NewClassify.FirstCategory to a three-view row: a name text and a count text inside a
 * LinearLayout root. Setting the view model or calling invalidateAll marks bits in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, builds the
 * display strings and writes them to the two text views. The count text is the count plus a string
 * resource, wrapped in parentheses.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.NewClassify;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public class DorsaniaPieceBinding extends ItemTagTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Pending-change bits: 0x1 means the view model was replaced and 0x2 means a full rebind was
     * asked for. Starting at -1, with all bits set, keeps hasPendingBindings true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomPainSizeTextView nameText;
    @NonNull
    private final TextView countText;

    public DorsaniaPieceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array indexed 0 to 2, which
        // the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewsWithIds));
    }

    private DorsaniaPieceBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.rootLayout.setTag(null);
        this.nameText = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1];
        this.nameText.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills both texts even if no view model is
        // ever set.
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
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; the 0x3 masks in
            // executeBindings treat both bits alike, so nothing is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewClassify.FirstCategory viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed so an earlier full-rebind request stays pending alongside this change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a change made while the texts
            // are being set marks the binding again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewClassify.FirstCategory viewModel = this.viewModel;

        java.lang.String viewModelGetName = null;
        int viewModelGetCount = 0;
        java.lang.String viewModelGetCountCountText = null;
        java.lang.String stringValueOfViewModelGetCountCountText = null;


        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model the name stays null and the count stays 0, so the count text
            // still shows a zero count.
            if (viewModel != null) {
                // read viewModel.getCount()
                viewModelGetCount = viewModel.getCount();
                // read viewModel.getName()
                viewModelGetName = viewModel.getName();
            }
            // read String.valueOf(viewModel.getCount()) + countText.getResources().getString(R.string.item_game_dorsania_piece)
            stringValueOfViewModelGetCountCountText = String.valueOf(viewModelGetCount) + countText.getResources().getString(R.string.item_game_dorsania_piece);
            // read ("(") + (String.valueOf(viewModel.getCount()) + countText.getResources().getString(R.string.item_game_dorsania_piece)) + (")")
            viewModelGetCountCountText = "(" + (stringValueOfViewModelGetCountCountText) + ")";
        }
        // Both texts are written whenever either bit is set; there is no finer per-property check.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelGetName);
            TextViewBindingAdapter.setText(this.countText, viewModelGetCountCountText);
        }
    }

}

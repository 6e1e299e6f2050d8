/*
 * Implements the data-binding class for a game-welfare row on top of ItemGameSummaryBinding. It
 * maps the layout into an 8-slot array. Six views go to the base class, and two unnamed TextViews,
 * in slots 3 and 4, are kept here. When setViewModel or invalidateAll marks the mask dirty, a
 * rebind reads the Dorsania's show name, code, and name. It loads the icon through
 * BindingAdapters.bindGameIconFromDetail and writes the three strings into their text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;

import app.model2.Dorsania;

public class GameWelfareBinding extends ItemGameSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 are not listed because they are found through binding tags: the root, the
        // icon, priceText, and the two private text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_relation_sub_account, 6);
        sViewsWithIds.put(R.id.btn_dorsania, 7);
    }
    // views
    @NonNull
    private final TextView mboundView3;
    /**
     * Slot 4. It receives the view model's code on each rebind, while mboundView3 receives the
     * show name.
     */
    @NonNull
    private final TextView mboundView4;

    // long
    private long mDirtyFlags = -1L;

    public GameWelfareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameWelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags of every view this class writes to during a rebind.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Queues the first pass so the icon adapter and the texts run once with whatever view
        // model is present, possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable Dorsania ViewModel) {
        // The value is stored before the dirty bit is set, so the rebind requested below reads it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(36) uses the numeric field id the data-binding runtime assigns to
        // this variable.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a change made during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        // viewModel
        Dorsania viewModel = this.viewModel;

        long dirtyFlagsOrZero = dirtyFlags & 0x3L;
        String dorsaniaShowName = null;
        String dorsaniaCode = null;
        String dorsaniaName = null;

        // With a null view model all three strings stay null.
        if ((dirtyFlagsOrZero != 0L) && (viewModel != null)) {
            // read viewModel.showName
            dorsaniaShowName = viewModel.getShowName();
            // read viewModel.code
            dorsaniaCode = viewModel.getCode();
            // read viewModel.name
            dorsaniaName = viewModel.getName();
        }
        if ((dirtyFlagsOrZero) != 0) {
            // Receives the view model itself, null included, so the adapter decides how to show
            // the icon when there is no data.
            BindingAdapters.bindGameIconFromDetail(this.icon, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dorsaniaShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dorsaniaCode);
            // The view model's name goes to priceText. showName goes to mboundView3 and code to
            // mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dorsaniaName);
        }
    }
}

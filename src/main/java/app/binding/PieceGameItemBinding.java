/*
 * Binds a Recharge record to a list row. The row has a time title, a game subtitle, a footer with
 * sub-user number and server name, a price, and an included piece_game_icon layout driven through
 * its own binding. Setters and invalidateAll record bits in dirtyFlags and request a rebind.
 * executeBindings takes the bits, derives the display strings, writes them, and then runs the
 * included binding's pending work in the same pass. The included binding is registered as a child,
 * and this class forwards its pending state and invalidation to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Recharge;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;

public class PieceGameItemBinding extends ItemSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The layout has six bound slots; slot 0, the root, includes piece_game_icon, whose
        // binding lands in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{5}, new int[]{R.layout.piece_game_icon});
        viewsWithIds = null;
    }

    /**
     * Bit 0x2 marks a new view model and bit 0x4 a full rebind; the initial -1 reads as pending
     * until the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final TextView priceText;

    public PieceGameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewsWithIds));
    }

    private PieceGameItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // A local field count of 1 reserves one observer slot in ViewDataBinding. The bindings
        // array supplies the root, the included binding in slot 5 and three text views, while slot
        // 4 is kept here as priceText.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[0]
                , (ItemGameIconBinding2) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Registers badgeView as a child binding, so it is rebound through this binding.
        setContainedBinding(this.badgeView);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvFooter.setTag(null);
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
        // Own flags are checked first; the included binding can still have pending work after this
        // binding's flags are clear.
        if (badgeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the icon piece.
        badgeView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Recharge viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Recharge viewModel = this.viewModel;

        float viewModelGetMoney = 0f;
        long viewModelIssueId = 0;
        java.lang.String stringValueOfViewModelGetMoney = null;
        java.lang.String viewModelServerName = null;
        java.lang.String viewModelGame = null;
        java.lang.String stringFormatStringValueOfViewModelGetMoneyPriceTextGetResourcesGetStringPriceUnit = null;
        java.lang.String viewModelOriginalIcon = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelCornerMark = null;
        java.lang.String stringFormatViewModelSubUserNumberServerName = null;
        java.lang.String viewModelSubUserNumber = null;

        // Mask 0x6 takes both the model bit and the full-rebind bit. With a null model its fields
        // stay null or zero, so the footer becomes "null null" and the price becomes "0.0" plus
        // the unit text.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.getCreateTime()
                viewModelIssueId = viewModel.getCreateTime();
                // read viewModel.getSubUserNumber()
                viewModelSubUserNumber = viewModel.getSubUserNumber();
                // read viewModel.getCornerMark()
                viewModelCornerMark = viewModel.getCornerMark();
                // read viewModel.getServerName()
                viewModelServerName = viewModel.getServerName();
                // read viewModel.getMoney()
                viewModelGetMoney = viewModel.getMoney();
                // read viewModel.getIcon()
                viewModelIcon = viewModel.getIcon();
                // read viewModel.getOriginalIcon()
                viewModelOriginalIcon = viewModel.getOriginalIcon();
                // read viewModel.getGame()
                viewModelGame = viewModel.getGame();
            }

            // read viewModel.getSubUserNumber() + " " + viewModel.getServerName()
            stringFormatViewModelSubUserNumberServerName = (viewModelSubUserNumber) + (" ")
                    + (viewModelServerName);
            // read String.valueOf(viewModel.getMoney()) + priceText.getResources().getString(R.string.price_unit)
            stringValueOfViewModelGetMoney = String.valueOf(viewModelGetMoney);
            // Example: money 12.5f gives "12.5" followed by the price_unit text; whole amounts
            // keep ".0", as in "6.0".
            stringFormatStringValueOfViewModelGetMoneyPriceTextGetResourcesGetStringPriceUnit = (stringValueOfViewModelGetMoney)
                    + (priceText.getResources().getString(R.string.price_unit));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.badgeView.setImageUrl(viewModelCornerMark);
            this.badgeView.setTitle(viewModelIcon);
            this.badgeView.setSubtitle(viewModelOriginalIcon);
            TextViewBindingAdapter.setText(this.priceText, stringFormatStringValueOfViewModelGetMoneyPriceTextGetResourcesGetStringPriceUnit);
            // The creation time is passed as a long to the helper that formats it into tvTitle; a
            // null view model passes 0.
            BindingAdapters.setDateTimeText(this.tvTitle, viewModelIssueId);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelGame);
            TextViewBindingAdapter.setText(this.tvFooter, stringFormatViewModelSubUserNumberServerName);
        }
        // The aspect ratio comes from a dimension resource and does not depend on the model, so it
        // is set only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.badgeView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the included binding's pending bindings now, after its values were set above, so
        // the icon piece updates in the same pass.
        ViewDataBinding.executeBindingsOn(this.badgeView);
    }

}

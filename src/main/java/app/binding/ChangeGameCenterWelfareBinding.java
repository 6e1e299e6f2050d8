/*
 * Abstract data-binding base for the welfare list item in the game center. It stores the item
 * layout's views and the bound GameInfo, and leaves setItem and the binding work to a concrete
 * subclass. inflate forwards to inflateWithComponent with the default binding component.
 * inflateWithComponent asks ViewDataBinding to inflate the item layout and returns the binding it
 * produced, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.GameInfo;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public abstract class ChangeGameCenterWelfareBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootView;
    /**
     * Protected so the concrete subclass can store it in setItem and read it when it writes values
     * into the views.
     */
    protected GameInfo item;
    public final CustomPainSizeTextView countView;
    public final PieceGameIconBinding pieceGameIcon;
    public final TextView titleText;
    public final TextView timeText;
    public final LinearLayout containerLayout;
    public final ShrinkWrapLinearLayout tagsLayout;
    public final TextView descriptionText;
    public final View dividerView;

    public abstract void setItem(GameInfo item);

    /**
     * The view arguments arrive in the order the subclass pulls them from the layout, which
     * differs from the field order. For example, constraintLayout becomes rootView and imageView
     * becomes iconView. localFieldCount passes to ViewDataBinding unchanged.
     */
    protected ChangeGameCenterWelfareBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, PieceGameIconBinding pieceGameIcon, ImageView imageView, LinearLayout containerLayout, ShrinkWrapLinearLayout tagsLayout, TextView titleText, TextView timeText, CustomPainSizeTextView countView, TextView descriptionText, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = constraintLayout;
        this.pieceGameIcon = pieceGameIcon;
        this.iconView = imageView;
        this.containerLayout = containerLayout;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countView = countView;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
    }

    @Deprecated
    public static ChangeGameCenterWelfareBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding generated for this layout is of this type. A
        // layout mapped to another binding class would throw ClassCastException here.
        return (ChangeGameCenterWelfareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_center_welfare, root, attachToRoot, component);
    }

    public static ChangeGameCenterWelfareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

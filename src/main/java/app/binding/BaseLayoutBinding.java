/*
 * Abstract data-binding base that holds a Voucher view model and final references to a large fixed
 * set of image views, text views, layouts and a divider. A subclass passes every view to the
 * protected constructor. That constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores the views. The subclass then implements bindViewModel to
 * fill those views from a Voucher, which may be null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    /**
     * Protected so that subclass bindViewModel implementations can store and read the current
     * Voucher; this class never assigns it itself.
     */
    protected Voucher viewModel;

    /**
     * Each view field is final and set once in the constructor, so a binding cannot be repointed
     * at other views after it is created.
     */
    public final ImageView ivBack;
    public final ImageView ivShare;
    public final ImageView ivCover;
    public final ImageView ivAvatar;
    public final ImageView ivBadge;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final ImageView ivIcon4;
    public final LinearLayout llHeader;
    public final LinearLayout llBody;
    public final LinearLayout llFooter;
    public final ConstraintLayout clTop;
    public final ConstraintLayout clBottom;
    public final LinearLayout llExtra;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final TextView tvCount;
    public final TextView tvUnit;
    /**
     * The eight numbered tag views, and the five numbered action views further down, are separate
     * fields rather than arrays, so each one is addressed by its own name.
     */
    public final TextView tvTag1;
    public final TextView tvTag2;
    public final TextView tvTag3;
    public final TextView tvTag4;
    public final TextView tvTag5;
    public final TextView tvTag6;
    public final TextView tvTag7;
    public final TextView tvTag8;
    public final TextView tvAction1;
    public final TextView tvAction2;
    public final TextView tvAction3;
    public final TextView tvAction4;
    public final TextView tvAction5;
    public final LinearLayout llFooterExtra;
    public final View divider;
    public final TextView tvEmpty;

    /**
     * Views are taken by position, and many share a type. Swapping two TextView or ImageView
     * arguments compiles without complaint but wires the wrong view to the field, so the argument
     * order in subclasses must follow this parameter list exactly.
     */
    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivBack, ImageView ivShare, ImageView ivCover, ImageView ivAvatar, ImageView ivBadge, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, LinearLayout llHeader, LinearLayout llBody, LinearLayout llFooter, ConstraintLayout clTop, ConstraintLayout clBottom, LinearLayout llExtra, TextView tvTitle, TextView tvSubtitle, TextView tvName, TextView tvDesc, TextView tvPrice, TextView tvCount, TextView tvUnit, TextView tvTag1, TextView tvTag2, TextView tvTag3, TextView tvTag4, TextView tvTag5, TextView tvTag6, TextView tvTag7, TextView tvTag8, TextView tvAction1, TextView tvAction2, TextView tvAction3, TextView tvAction4, TextView tvAction5, LinearLayout llFooterExtra, View divider, TextView tvEmpty) {
        // ViewDataBinding must be constructed first; localFieldCount tells it how many observable
        // fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivCover = ivCover;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.llHeader = llHeader;
        this.llBody = llBody;
        this.llFooter = llFooter;
        this.clTop = clTop;
        this.clBottom = clBottom;
        this.llExtra = llExtra;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvUnit = tvUnit;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTag5 = tvTag5;
        this.tvTag6 = tvTag6;
        this.tvTag7 = tvTag7;
        this.tvTag8 = tvTag8;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvAction3 = tvAction3;
        this.tvAction4 = tvAction4;
        this.tvAction5 = tvAction5;
        this.llFooterExtra = llFooterExtra;
        this.divider = divider;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Bind components with view model.
     *
     * @param viewModel Binding view model.
     */
    public abstract void bindViewModel(@Nullable Voucher viewModel);
}

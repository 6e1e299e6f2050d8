/*
 * Holds typed references to the views of the fragment_rebate_apply_detail layout as a
 * ViewDataBinding with no variables or setters of its own. Callers get an instance only through
 * the static inflate methods, which call ViewDataBinding.inflateInternal with that layout and cast
 * the result to this type. That instance passes each view to the protected constructor, which
 * stores it in a public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class FragmentRebateApplyDetailBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout detailLayout;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final RecyclerView recordList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView timeText;
    public final TextView feeText;
    public final TextView nameText;
    public final TextView typeText;
    public final TextView remarkText;
    public final TextView detailText;
    public final SuperTextView tagText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView orderText;
    public final TextView noteText;
    public final TextView remainderText;
    public final TextView actionText;
    public final TextView hintText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Arguments are matched to fields by position: two ConstraintLayouts, two ImageViews, the
     * RecyclerView, eleven TextViews, the SuperTextView, seven more TextViews, then two plain
     * Views. Swapping two same-typed arguments would still compile but would put the wrong view in
     * a field.
     */
    protected FragmentRebateApplyDetailBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, SuperTextView superTextView, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, View view2, View view3) {
        // obj is the binding component and view is the inflated root, while i is passed on
        // unchanged as the base class's local field count.
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.detailLayout = constraintLayout2;
        this.iconImage = imageView;
        this.logoImage = imageView2;
        this.recordList = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.statusText = textView4;
        this.amountText = textView5;
        this.timeText = textView6;
        this.feeText = textView7;
        this.nameText = textView8;
        this.typeText = textView9;
        this.remarkText = textView10;
        this.detailText = textView11;
        this.tagText = superTextView;
        this.countText = textView12;
        this.dateText = textView13;
        this.orderText = textView14;
        this.noteText = textView15;
        this.remainderText = textView16;
        this.actionText = textView17;
        this.hintText = textView18;
        this.topDivider = view2;
        this.bottomDivider = view3;
    }

    @Deprecated
    public static FragmentRebateApplyDetailBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and attachToParent false, so the root comes back detached.
        // obj is handed to inflateInternal as the binding component.
        return (FragmentRebateApplyDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_rebate_apply_detail, null, false, obj);
    }

    public static FragmentRebateApplyDetailBinding inflate(LayoutInflater layoutInflater) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}

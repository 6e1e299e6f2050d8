/*
 * Abstract data-binding base for the voucher item layout. It holds final references to the label,
 * two icons, a ConstraintLayout and six text views, plus a Voucher exposed through getVoucher().
 * Concrete subclasses implement setVoucher and the binding pass. The static inflate overloads
 * create item_game_voucher through ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import app.model2.Voucher;

public abstract class GameVoucherBinding extends ViewDataBinding {

    public final TextView labelText;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ConstraintLayout rootLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    /**
     * Read by getVoucher(). It is null until assigned, and nothing in this class assigns it.
     */
    protected Voucher voucher;

    /**
     * Subclass constructors pass the views they extracted in this exact parameter order.
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected GameVoucherBinding(Object fac, View root, int localFieldCount,
                                 TextView labelText,
                                 ImageView iconFirst,
                                 ImageView iconSecond,
                                 ConstraintLayout rootLayout,
                                 TextView textFirst,
                                 TextView textSecond,
                                 TextView textThird,
                                 TextView textFourth,
                                 TextView textFifth,
                                 TextView textSixth
        ) {
        super(fac, root, localFieldCount);
        this.labelText = labelText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.rootLayout = rootLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    public abstract void setVoucher(Voucher viewModel);

    public Voucher getVoucher() {
        return voucher;
    }

    /**
     * Delegates to the four-argument overload.
     */
    public static GameVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component returned by DataBindingUtil.
        return GameVoucherBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal creates the binding generated for this layout. The cast fails with
        // ClassCastException if that binding is not a GameVoucherBinding.
        return (GameVoucherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_voucher, root, attachToRoot, bindingComponent);
    }
}

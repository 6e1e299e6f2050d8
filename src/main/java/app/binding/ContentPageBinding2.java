/*
 * Abstract data-binding holder for a page layout. A subclass constructor passes in the views, and
 * they are kept in public final fields. The class adds no binding logic, so subclasses supply
 * executeBindings and the dirty-flag handling.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentPageBinding2 extends ViewDataBinding {

    public final LinearLayout mLayoutA;
    public final LinearLayout mLayoutB;
    public final LinearLayout foldCloseContainer;
    public final FrameLayout foldContainer;
    public final LinearLayout mLayoutD;
    public final TextView mTvTitle;
    public final LinearLayout foldOpenContainer;
    /**
     * Binding of an included layout, filled from the constructor argument named listError.
     */
    public final PieceSearchGameBinding pieceGame;

    protected ContentPageBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout layoutA
            , LinearLayout layoutB
            , LinearLayout layoutC
            , FrameLayout frameContainer
            , LinearLayout layoutD
            , TextView tvTitle
            , LinearLayout layoutE
            , PieceSearchGameBinding listError) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observable local
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.mLayoutA = layoutA;
        this.mLayoutB = layoutB;
        this.foldCloseContainer = layoutC;
        this.foldContainer = frameContainer;
        this.mLayoutD = layoutD;
        this.mTvTitle = tvTitle;
        this.foldOpenContainer = layoutE;
        this.pieceGame = listError;
    }
}

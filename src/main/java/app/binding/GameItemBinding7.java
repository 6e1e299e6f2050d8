/*
 * Abstract data-binding holder for a game list item: it keeps the item's content and header
 * layouts, icon, arrow, labels and tag views as final fields, and leaves binding a WallEntity to a
 * subclass through setGame(), which accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.WallEntity;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class GameItemBinding7 extends ViewDataBinding {
    @NonNull
    public final GameIconView gameIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llGameDescription;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final SuperTextView stvLabel;
    @NonNull
    public final CustomPainSizeTextView tvPainSize;
    /**
     * Protected and never assigned in this class, so it stays null unless a subclass sets it.
     */
    protected WallEntity viewModel;
    @NonNull
    public final TextView tvGameOpenServerTime;
    @NonNull
    public final TextView tvGameTags;
    @NonNull
    public final View viewDividerGameTags;

    /**
     * The two RelativeLayout arguments map in order to rlContent then rlHeader, and the two
     * trailing TextView arguments to tvGameOpenServerTime then tvGameTags, so swapping either pair
     * at a call site still compiles but binds the wrong views.
     */
    protected GameItemBinding7(Object obj, View view, int i10, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, GameIconView gameIconView, ImageView imageView, LinearLayout linearLayout, CustomPainSizeTextView customPainSizeTextView, SuperTextView superTextView, TextView textView, TextView textView2, View view2) {
        super(obj, view, i10);
        this.rlContent = relativeLayout;
        this.rlHeader = relativeLayout2;
        this.gameIcon = gameIconView;
        this.ivArrow = imageView;
        this.llGameDescription = linearLayout;
        this.tvPainSize = customPainSizeTextView;
        this.stvLabel = superTextView;
        this.tvGameOpenServerTime = textView;
        this.tvGameTags = textView2;
        this.viewDividerGameTags = view2;
    }

    public abstract void setGame(@Nullable WallEntity wallEntity);
}

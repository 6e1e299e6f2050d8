package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import app.model2.Game;

/**
 * Abstract data binding for the common game item layout; exposes its container, tags, counts and
 * icon views.
 */
public abstract class ItemCommonGameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DiscountTagView discountTagView;

    @NonNull
    public final GameIconView gameIconView;

    @NonNull
    public final LinearLayout tagsContainer;

    @NonNull
    public final WelfareTagsLayout welfareTagsLayout;

    @NonNull
    public final SuperTextView descriptionView;

    @NonNull
    public final TextView openServerTimeView;

    @NonNull
    public final TextView playerCountView;

    @Bindable
    protected Game mGameInfo;

    /**
     * count is the number of observable fields the subclass watches, passed unchanged to
     * ViewDataBinding.
     */
    protected ItemCommonGameBinding(Object component, View view, int count, LinearLayout container,
                                    DiscountTagView discountTagView, GameIconView gameIconView,
                                    LinearLayout tagsContainer,
                                    WelfareTagsLayout welfareTagsLayout,
                                    SuperTextView descriptionView, TextView openServerTimeView,
                                    TextView playerCountView) {
        super(component, view, count);
        this.container = container;
        this.discountTagView = discountTagView;
        this.gameIconView = gameIconView;
        this.tagsContainer = tagsContainer;
        this.welfareTagsLayout = welfareTagsLayout;
        this.descriptionView = descriptionView;
        this.openServerTimeView = openServerTimeView;
        this.playerCountView = playerCountView;
    }

    /**
     * Subclasses store the game and schedule a rebind of dependent views.
     */
    public abstract void setGameInfo(@Nullable Game item);

    public static ItemCommonGameBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Uses the application-wide default binding component, so custom binding adapters
        // registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass a component explicitly; prefer the three-argument form.
     */
    @Deprecated
    public static ItemCommonGameBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {
        // inflateInternal picks the concrete binding class for item_common_game; the cast holds
        // only while that layout is a data binding layout.
        return (ItemCommonGameBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_common_game,
                root,
                attachToRoot,
                component);
    }

  public Game getGameInfo() {
    return mGameInfo;
  }
}

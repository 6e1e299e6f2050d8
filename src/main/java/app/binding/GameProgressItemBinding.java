/*
 * Abstract data-binding holder for a game progress row. It keeps final references to the circular
 * and linear progress views, the icon container and icon, and the title, time and name texts, plus
 * a bindable ServerSchedule item. Subclasses supply setItem(), which stores mItem; getItem() reads
 * it back and returns null until it is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.ServerSchedule;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;

public abstract class GameProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView progressCircle;

    @NonNull
    public final ProgressView progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout iconContainer;

    @NonNull
    public final LinearLayout containerDownload;

    @NonNull
    public final GameIconView iconView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    @Bindable
    protected ServerSchedule mItem;

    /**
     * Only stores the views it is given; _localFieldCount is handed to ViewDataBinding, which uses
     * it to track observable fields.
     */
    protected GameProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView progressCircle, ProgressView progressBar, TextView titleView, RelativeLayout iconContainer, LinearLayout containerDownload, GameIconView iconView, TextView timeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircle = progressCircle;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.iconContainer = iconContainer;
        this.containerDownload = containerDownload;
        this.iconView = iconView;
        this.timeText = timeText;
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable ServerSchedule item);

    @Nullable
    public ServerSchedule getItem() {
        return mItem;
    }

}

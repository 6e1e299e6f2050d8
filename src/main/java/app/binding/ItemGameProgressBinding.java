/*
 * Holds the views of a game item layout with circular and bar progress views. It also declares two
 * variables, a Game and a Boolean switch, whose setters are abstract and are implemented by a
 * concrete subclass. The constructor copies the nine views passed by position into public final
 * fields. item and showProgress stay null until a subclass assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.gh.zqzs.common.view.NormalVideoView;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemGameProgressBinding extends ViewDataBinding {
    public final CircleProgressView progressCircle;
    public final ProgressView progressBar;
    public final TextView statusText;
    public final LinearLayout containerDownload;
    public final GameIconView gameIcon;
    public final ShapeableImageView coverImage;
    public final CardView cardView;
    public final CustomPainSizeTextView sizeText;
    public final NormalVideoView videoView;
    protected Game item;
    /**
     * A boxed Boolean, so besides true and false it can be null, which is its value before any
     * assignment.
     */
    protected Boolean showProgress;

    protected ItemGameProgressBinding(Object obj, View view, int i, CircleProgressView circleProgressView, ProgressView progressView, TextView textView, LinearLayout linearLayout, GameIconView gameIconView, ShapeableImageView shapeableImageView, CardView cardView, CustomPainSizeTextView customPainSizeTextView, NormalVideoView normalVideoView) {
        super(obj, view, i);
        this.progressCircle = circleProgressView;
        this.progressBar = progressView;
        this.statusText = textView;
        this.containerDownload = linearLayout;
        this.gameIcon = gameIconView;
        this.coverImage = shapeableImageView;
        this.cardView = cardView;
        this.sizeText = customPainSizeTextView;
        this.videoView = normalVideoView;
    }

    public abstract void setItem(Game game);

    public abstract void setShowProgress(Boolean bool);
}

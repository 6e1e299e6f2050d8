/*
 * Declares the views of a time-axis game row and four bound values. Each value is set through an
 * abstract setter that the generated subclass implements. The two flags and the two models are
 * stored in separate fields, so they can be set in any order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import app.model2.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

/**
 * Abstract base for a game of a manual time axis (item_custom_time_axis): the game, its topic and
 * whether the first and second text lines show.
 */
public abstract class ItemCustomTimeAxisBinding extends ViewDataBinding {
  public final GameIconView iconView;

  public final ImageView avatarView;

  public final LinearLayout layout;

  public final MarqueeTextView nameText;

  public final MarqueeTextView timeText;

  public final CustomPainSizeTextView countView;

  /**
   * Boxed Boolean, so null is a third state beside true and false; how null renders is left to the
   * implementation.
   */
  protected Boolean isSelected;

  /**
   * Nullable Boolean like isSelected; it carries the text-line visibility named in the class
   * comment.
   */
  protected Boolean isVisible;

  protected Game gameDetail;

  protected Topic reviewInfo;

  protected ItemCustomTimeAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GameIconView iconView, ImageView avatarView, LinearLayout layout, MarqueeTextView nameText,
      MarqueeTextView timeText, CustomPainSizeTextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.layout = layout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countView = countView;
  }

  public abstract void setSelected(Boolean isSelected);

  public abstract void setVisible(Boolean isVisible);

  public abstract void setGameDetail(Game gameDetail);

  public abstract void setReviewInfo(Topic reviewInfo);
}

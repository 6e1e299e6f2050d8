package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model2.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

/**
 * Abstract base for the top image of a topic page (item_top_image): the picture, the topic's
 * description with its "more" toggle and the top content line.
 */
public abstract class GameDetailBaseBinding extends ViewDataBinding {
  public final ImageView topImage;

  public final CustomPainSizeTextView description;

  public final CustomPainSizeTextView tvTopContent;

  public final CustomPainSizeTextView expandView;

  protected Topic viewModel;

  protected GameDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topImage, CustomPainSizeTextView description, CustomPainSizeTextView tvTopContent,
      CustomPainSizeTextView expandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.description = description;
    this.tvTopContent = tvTopContent;
    this.expandView = expandView;
  }

  public abstract void setViewModel(Topic viewModel);
}

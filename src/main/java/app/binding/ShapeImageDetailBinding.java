/*
 * Holds a divider, two ShapeableImageViews and two text views, plus three bound variables: an
 * Atlas, a title String and a Topic. Each variable has an abstract setter for a concrete binding
 * to implement, and a getter that returns the protected field directly, which is null until that
 * binding stores a value.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.Atlas;
import app.model2.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageDetailBinding extends ViewDataBinding {

	public final View dividerView;
	public final ShapeableImageView leftImage;
	public final ShapeableImageView rightImage;
	public final CustomPainSizeTextView primaryText;
	public final CustomPainSizeTextView secondaryText;
	protected Atlas shapeItem;
	protected String title;
	protected Topic detailItem;

	/**
	 * Stores the five views once, with no null check.
	 */
	protected ShapeImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ShapeableImageView leftImage, ShapeableImageView rightImage, CustomPainSizeTextView primaryText, CustomPainSizeTextView secondaryText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dividerView = dividerView;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public abstract void setShapeItem(Atlas shapeItem);

	public abstract void setTitle(String title);

	public abstract void setDetailItem(Topic detailItem);

  public Topic getDetailItem() {
    return detailItem;
  }

  public Atlas getShapeItem() {
    return shapeItem;
  }

  public String getTitle() {
    return title;
  }
}

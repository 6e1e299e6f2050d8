/*
 * Declares the included icon binding that the item bindings push values into. It has an icon view,
 * a cover view and a badge view, plus the values bound into them. Concrete subclasses implement
 * the four abstract setters. Every other setter shown forwards to one of those four, so overriding
 * the four covers every name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model2.Tag;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemGameIconBinding2 extends ViewDataBinding {

    public final ImageView badgeView;
    public final ShapeableImageView coverView;
    public final ShapeableImageView iconView;

    /**
     * These fields are written by the subclass setters. aspectRatio receives the radius that the
     * including bindings read from dimension resources. tag has no setter in this class.
     */
    protected Float aspectRatio;
    protected String imageUrl;
    protected String subtitle;
    protected Tag tag;
    protected String title;

    protected ItemGameIconBinding2(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView iconView, ShapeableImageView coverView, ImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.coverView = coverView;
        this.badgeView = badgeView;
    }

    public abstract void setImageUrl(String imageUrl);

    public abstract void setTitle(String title);

    public abstract void setAspectRatio(Float aspectRatio);

    public abstract void setSubtitle(String subtitle);

    // The same values under the names the including bindings set them by: the icon, the
    // original (unmarked) icon, the corner mark and the corner radius.

    public void setIcon(String icon) {
        setTitle(icon);
    }

    public void setGameIcon(String icon) {
        setTitle(icon);
    }

    public void setOriginalIcon(String originalIcon) {
        setSubtitle(originalIcon);
    }

    public void setIconFrame(String originalIcon) {
        setSubtitle(originalIcon);
    }

    public void setCornerMark(String cornerMark) {
        setImageUrl(cornerMark);
    }

    public void setCornerIcon(String cornerMark) {
        setImageUrl(cornerMark);
    }

    public void setIconRadius(Float radius) {
        setAspectRatio(radius);
    }
}

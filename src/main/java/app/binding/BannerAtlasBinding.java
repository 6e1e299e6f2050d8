/*
 * Declares the data-binding contract for an atlas banner item: two bound variables, an Atlas
 * banner and a Topic view model, and three view references. Both inflate overloads inflate
 * item_banner_atlas through ViewDataBinding.inflateInternal, which returns the binding class
 * generated for that layout, and that class implements the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Atlas;
import app.model2.Topic;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Banner 样式 - 图集样式
 */
public abstract class BannerAtlasBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setBanner; getBanner returns it, and it is null until set.
     */
    protected Atlas mBanner;

    /**
     * Holds the last value given to setViewModel, returned by getViewModel.
     */
    protected Topic mViewModel;

    public final ShapeableImageView bannerImage;

    public final CustomPainSizeTextView titleView;

    public final CustomPainSizeTextView subtitleView;

    protected BannerAtlasBinding(Object bindingComponent, View view, int localFieldCount, 
            ShapeableImageView bannerImage, CustomPainSizeTextView titleView,
            CustomPainSizeTextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.bannerImage = bannerImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static BannerAtlasBinding inflate(LayoutInflater inflater, 
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which DataBindingUtil leaves null unless one has
        // been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerAtlasBinding inflate(LayoutInflater inflater, 
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_atlas, 
                root, attachToRoot, bindingComponent);
    }

    public abstract void setBanner(Atlas banner);
    public abstract void setViewModel(Topic viewModel);

  public Atlas getBanner() {
    return mBanner;
  }

  public Topic getViewModel() {
    return mViewModel;
  }
}

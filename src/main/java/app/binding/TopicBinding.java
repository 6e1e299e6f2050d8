package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model2.Topic;

/**
 * Data-binding base for the topic item; the subclass binds a Topic view model into the icon and
 * name views.
 */
public abstract class TopicBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RelativeLayout topicLayout;
    public final ShapeableImageView icon;
    public final TextView name;

    protected Topic viewModel;
    protected TopicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RelativeLayout topicLayout, ShapeableImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.topicLayout = topicLayout;
        this.icon = icon;
        this.name = name;
    }
    public abstract void setViewModel(Topic viewModel);
    public static TopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so globally registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is valid only while R.layout.item_topic produces this binding class.
        return (TopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
    }
}

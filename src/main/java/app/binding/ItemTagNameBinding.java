/*
 * Declares the data-binding base for item_tag_name: two typed text views plus a nullable data
 * field. A subclass implements setData, and the static inflate methods create instances through
 * inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.NewClassify;

/**
 * Data-binding base for item_tag_name, which shows a tag's name and count from a
 * NewClassify.SecondCategory.
 */
public abstract class ItemTagNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTagName;
    @NonNull
    public final TextView tvTagCount;
    /**
     * Holds the category last stored by a setData implementation; getData returns it.
     */
    @Nullable
    protected NewClassify.SecondCategory data;

    /**
     * Stores the two views handed in by the concrete subclass; the int goes to ViewDataBinding as
     * its local observable field count.
     */
    protected ItemTagNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView tvTagName, TextView tvTagCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTagName = tvTagName;
        this.tvTagCount = tvTagCount;
    }

    public abstract void setData(@Nullable NewClassify.SecondCategory data);

    @NonNull
    public static ItemTagNameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the globally set default component, which is null when none was
        // configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTagNameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // inflateInternal inflates item_tag_name and returns the binding created for it;
        // attachToRoot decides whether root receives the view.
        return inflateInternal(inflater, R.layout.item_tag_name, root, attachToRoot, component);
    }

  /**
   * Returns the stored category, which is null until one is set or when null was passed.
   */
  public NewClassify.SecondCategory getData() {
    return data;
  }
}

/*
 * Abstract data-binding base for a game layout with title, header, content and footer views, an
 * included icon binding and two value texts. The bound game is kept in data. Subclasses implement
 * setData, and getData returns whatever they stored there.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GameDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final ItemGameIconBinding2 iconBinding;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView valueOne;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView valueTwo;
    /**
     * Null until a subclass's setData assigns it; getData hands it back as is.
     */
    protected app.model2.Game data;

    protected GameDataBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , android.widget.LinearLayout headerLayout
            , ItemGameIconBinding2 iconBinding
            , android.widget.LinearLayout contentLayout
            , android.widget.LinearLayout footerLayout
            , com.gh.zqzs.common.widget.CustomPainSizeTextView valueOne
            , com.gh.zqzs.common.widget.CustomPainSizeTextView valueTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.iconBinding = iconBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    /**
     * Abstract and accepts null. getData returns a non-null game only if the implementation
     * assigns data.
     */
    public abstract void setData(@Nullable app.model2.Game data);

    @Nullable
    public app.model2.Game getData() {
        return data;
    }
}

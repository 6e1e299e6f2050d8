/*
 * Binds a layout whose root is itself the option text, a MarqueeTextView, so rootView and tvOption
 * are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.MarqueeTextView;

import java.util.Objects;

public final class ItemCommonOptionBinding {
    private final MarqueeTextView rootView;
    public final MarqueeTextView tvOption;

    private ItemCommonOptionBinding(MarqueeTextView rootView, MarqueeTextView tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    public static ItemCommonOptionBinding bind(View view) {
        // A null view fails here with the message rootView, and a view of another type fails the
        // cast on the next line.
        Objects.requireNonNull(view, "rootView");
        MarqueeTextView tvOption = (MarqueeTextView) view;
        return new ItemCommonOptionBinding(tvOption, tvOption);
    }

    public static ItemCommonOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view to parent only when asked, so parent must
        // be non-null in that case.
        View view = inflater.inflate(R.layout.item_common_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public MarqueeTextView getRoot() {
        return rootView;
    }
}

/*
 * Re-exports the R.styleable attribute arrays as public constants for the custom views. Each field
 * holds the same array object R holds, not a copy, so the index constants generated for an
 * attribute set still apply here.
 */
package app.styles;

import com.beieryouxi.zqyxh.R;

/**
 * The attribute arrays of the app's custom views (res/values/attrs.xml), under the names the
 * views read them by. The views read the values by index.
 */
public final class StyleableAttrs {

    /**
     * final fixes only the reference. The array itself stays mutable, and a write through either
     * name is seen through both.
     */
    public static final int[] LoadingView = R.styleable.LoadingView;
    public static final int[] MarqueeLinearLayout = R.styleable.MarqueeLinearLayout;
    public static final int[] MarqueeTextView = R.styleable.MarqueeTextView;
    public static final int[] ProgressView1 = R.styleable.ProgressView1;
    public static final int[] ShadowLayout1 = R.styleable.ShadowLayout1;
    public static final int[] StrokeTextView = R.styleable.StrokeTextView;
    public static final int[] SuperCheckBox = R.styleable.SuperCheckBox;
    public static final int[] SuperCheckedTextView = R.styleable.SuperCheckedTextView;
    public static final int[] SuperEditText = R.styleable.SuperEditText;
    public static final int[] SuperTextView = R.styleable.SuperTextView;
    public static final int[] attrGroup030 = R.styleable.attrGroup030;
    public static final int[] attrGroup047 = R.styleable.attrGroup047;
    public static final int[] attrGroup048 = R.styleable.attrGroup048;
    public static final int[] tabIndicatorViewAttrs = R.styleable.tabIndicatorViewAttrs;

    /**
     * The private constructor keeps other code from creating instances; the class only holds these
     * constants.
     */
    private StyleableAttrs() {
    }
}

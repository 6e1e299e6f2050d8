package res;

import com.beieryouxi.zqyxh.R;

/** The attributes of the height- and row-limited views: their array and the indexes in it. */
public final class ViewAttrs {

    public static final int[] STYLEABLE = R.styleable.ViewAttrs;
    public static final int MAX_HEIGHT = R.styleable.ViewAttrs_viewAttrsMaxHeight;
    public static final int MAX_ROWS = R.styleable.ViewAttrs_viewAttrsMaxRows;

    private ViewAttrs() {
    }
}

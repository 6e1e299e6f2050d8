// Stand-in for RollingTextView's CharOrderStrategy (the library is not served here): which characters a column
// rolls through, and how far along a column is at a point of the animation.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

public interface CharOrderStrategy {
    /** The characters shown one after another as column index changes from source to target. */
    List<Character> findCharOrder(char source, char target, int index, int columns, List<Character> charOrder);

    /** The progress (0..1) of column index of columns when the whole animation is at progress. */
    float columnProgress(float progress, int index, int columns);
}

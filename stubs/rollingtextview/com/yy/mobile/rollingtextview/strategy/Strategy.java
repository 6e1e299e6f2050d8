// Stand-in for RollingTextView's Strategy (the library is not served here): the character-order strategies.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Strategy {
    private Strategy() {
    }

    /**
     * Only changed characters roll, forward through the char order from the old character to the new one. The
     * columns start one after another from the right; factor (0..1) is how much each column's roll overlaps the
     * previous one's, so at 1 all roll together.
     */
    public static CharOrderStrategy StickyAnimation(final double factor) {
        return new CharOrderStrategy() {
            @Override
            public List<Character> findCharOrder(char source, char target, int index, int columns, List<Character> charOrder) {
                if (source == target) {
                    return Collections.singletonList(target);
                }
                int from = charOrder.indexOf(source);
                int to = charOrder.indexOf(target);
                List<Character> path = new ArrayList<>();
                if (from < 0 || to < 0) {
                    path.add(source);
                    path.add(target);
                    return path;
                }
                for (int i = from; ; i = (i + 1) % charOrder.size()) {
                    path.add(charOrder.get(i));
                    if (i == to) {
                        return path;
                    }
                }
            }

            @Override
            public float columnProgress(float progress, int index, int columns) {
                float overlap = (float) Math.max(0, Math.min(1, factor));
                float step = (1 - overlap) / Math.max(columns, 1);
                float start = step * (columns - 1 - index);
                float length = 1 - step * (columns - 1);
                return Math.max(0f, Math.min(1f, (progress - start) / length));
            }
        };
    }
}

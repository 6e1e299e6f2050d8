/*
 * Builds a TagLayout holding one plain TextView, hands it two tags, measures and lays it out at
 * 720 by 100 px, and checks that the tags were appended as TagView children 1 and 2 and that the
 * second is still visible.
 */
package com.gh.zqzs.common.widget.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.model2.Tag;

import com.gh.zqzs.common.widget.TagView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tag row shows the tags it is given after its other children, as many as fit. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class TagLayoutTest {

    @Test
    public void givenTagsAreShownAfterTheOtherChildren() {
        TagLayout row = new TagLayout(RuntimeEnvironment.getApplication());
        TextView name = new TextView(RuntimeEnvironment.getApplication());
        name.setText("Game");
        row.addView(name);
        row.setTags(Arrays.asList(new Tag("#ff0000", "RPG", "", "", "1", "", "", "solid", false),
                new Tag("#00ff00", "Cards", "", "", "2", "", "", "", false)));
        // At xhdpi one dp is two pixels, so 720 px is the full 360dp width set in the qualifiers;
        // measuring and laying out first gives the row a real width to decide which tags fit.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 100);

        // One child was added by hand and two came from setTags, so three children means each tag
        // got exactly one view.
        assertEquals(3, row.getChildCount());
        assertEquals("RPG", ((TagView) row.getChildAt(1)).getText().toString());
        assertEquals("Cards", ((TagView) row.getChildAt(2)).getText().toString());
        // The second tag fits in 720 px beside the name and the first tag, so it must stay
        // VISIBLE.
        assertEquals(View.VISIBLE, row.getChildAt(2).getVisibility());
    }
}

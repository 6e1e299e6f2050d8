package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Colours named in rich text: a colour written in rgb() notation is the same Android colour as
 * when it is written in hex or by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ColorParserTest {

    @Test
    public void anRgbColourIsOpaqueLikeTheSameColourInHexOrByName() {
        int red = ColorParser.INSTANCE.parseNamedColor("red");
        assertEquals(red, ColorParser.INSTANCE.parseColor("#FF0000", 0));
        assertEquals(red, ColorParser.INSTANCE.parseColor("rgb(255, 0, 0)", 0));
        assertEquals(red, ColorParser.INSTANCE.parseNamedColor("rgb(255,0,0)"));
    }
}

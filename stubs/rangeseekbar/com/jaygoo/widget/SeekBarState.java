// Stand-in for RangeSeekBar's SeekBarState (the library is not served here): one thumb's value and its text.
package com.jaygoo.widget;

public class SeekBarState {
    public String indicatorText;
    public float value;
}

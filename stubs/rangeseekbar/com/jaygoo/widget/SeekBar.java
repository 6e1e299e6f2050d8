// Stand-in for RangeSeekBar's SeekBar (the library is not served here): one thumb of a RangeSeekBar, with the format
// its value is shown in.
package com.jaygoo.widget;

import java.text.DecimalFormat;

public class SeekBar {
    private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0.0");

    public DecimalFormat getIndicatorTextDecimalFormat() {
        return indicatorTextDecimalFormat;
    }

    void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorTextDecimalFormat = new DecimalFormat(formatPattern);
    }
}

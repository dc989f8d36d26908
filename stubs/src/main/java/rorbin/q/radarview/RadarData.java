package rorbin.q.radarview;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for RadarView (rorbin.q.radarview, not served by any registry): one series of a radar
 * chart, a value per vertex with the text shown at each value's point.
 */
public class RadarData {

    private final List<Float> mValues;
    private int mColor = Color.GRAY;
    private int mValueTextColor = Color.BLACK;
    private List<String> mValueTexts;

    public RadarData(List<Float> values) {
        mValues = values;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setVauleTextColor(int color) {
        mValueTextColor = color;
    }

    public void setFirstmValueText(List<String> texts) {
        mValueTexts = texts;
    }

    List<Float> getValues() {
        return mValues;
    }

    int getColor() {
        return mColor;
    }

    int getValueTextColor() {
        return mValueTextColor;
    }

    List<String> getValueTexts() {
        return mValueTexts;
    }
}

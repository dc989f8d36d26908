package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): the
 * slices of a pie with the gap between them, how far a highlighted one moves out and where their
 * values are written.
 */
public class PieDataSet extends DataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        /** Outside the pie, at the end of a line from the slice. */
        OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private float mSelectionShift = 12f;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mValueLinePart1OffsetPercentage = 75f;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** In dp. */
    public void setSliceSpace(float space) {
        // Stored as given; MPAndroidChart clamps the space to between 0 and 20 dp and keeps it in
        // pixels.
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** In dp. */
    public void setSelectionShift(float shift) {
        // MPAndroidChart keeps this shift in pixels; here it stays in dp, which is why PieChart
        // converts it when drawing.
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percentage) {
        mValueLinePart1OffsetPercentage = percentage;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mValueLinePart1OffsetPercentage;
    }

    /** Length of the line's outward part, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return mValueLinePart1Length;
    }

    /** Length of the line's level part, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return mValueLinePart2Length;
    }
}

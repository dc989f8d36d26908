package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): an
 * entry with a high and a low; its value is their middle.
 */
public class CandleEntry extends Entry {

    private final float mHigh;

    public CandleEntry(int xIndex, float high, float low) {
        super((high + low) / 2f, xIndex);
        mHigh = high;
    }

    public float getHigh() {
        return mHigh;
    }
}

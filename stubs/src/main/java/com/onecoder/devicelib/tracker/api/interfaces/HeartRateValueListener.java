package com.onecoder.devicelib.tracker.api.interfaces;

/** Stand-in for the OneCoder tracker SDK (not served): the heart-rate listener type the app hands to the tracker; the stand-in measures no heart rate. */
public interface HeartRateValueListener {
}

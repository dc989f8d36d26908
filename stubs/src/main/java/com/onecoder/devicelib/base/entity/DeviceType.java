package com.onecoder.devicelib.base.entity;

/** Stand-in for the OneCoder tracker SDK (not served): the kinds of device. */
public enum DeviceType {
    Tracker
}

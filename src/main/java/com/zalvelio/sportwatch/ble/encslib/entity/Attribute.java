/*
 * Pairs an app package with a notification category ID and event flags. All three are set only in
 * the constructor, and only the category ID has a getter.
 */
package com.zalvelio.sportwatch.ble.encslib.entity;

/**
 * Notification category of one app package.
 */
public class Attribute {
    private String packageName;
    private int categoryID;
    /** 通知的事件标志, 与通知包的第二个字节相同 */
    private int eventFlags;

    public Attribute(String packageName, int categoryID, int eventFlags) {
        this.packageName = packageName;
        this.categoryID = categoryID;
        this.eventFlags = eventFlags;
    }

    public int getCategoryID() {
        return categoryID;
    }
}

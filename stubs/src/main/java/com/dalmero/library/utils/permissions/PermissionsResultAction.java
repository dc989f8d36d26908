/**
 * Replaces the maker's library com.dalmero.library (not to be had): the answer to a
 * PermissionsManager request.
 */
package com.dalmero.library.utils.permissions;

public interface PermissionsResultAction {

    /** Every requested permission is granted. */
    void onGranted();

    /** The user refused this permission. */
    void onDenied(String permission);
}

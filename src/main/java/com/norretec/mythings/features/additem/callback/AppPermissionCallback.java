/*
 * Callback asking the host to open app permissions for a given type.
 */
package com.norretec.mythings.features.additem.callback;

public interface AppPermissionCallback {
    void openAppPermission(int type);
}

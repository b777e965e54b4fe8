/*
 * Receives the outcome of a permission request: all granted, or failed.
 */
package com.normetix.common.utils.permission;

public interface PermissionCallback {
    void granted();

    void failed();
}

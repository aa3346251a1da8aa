/*
 * Receives a permission answer split into granted, denied and refused permission name lists.
 */
package com.talbeza.orlandoresort.utils.permissions;

import java.util.List;

/**
 * <h3>PermissionsCallback</h3>
 */
public interface PermissionsCallback {

    void onPermissionsResult(List<String> grantedList, List<String> deniedList,
            List<String> refusedList);
}

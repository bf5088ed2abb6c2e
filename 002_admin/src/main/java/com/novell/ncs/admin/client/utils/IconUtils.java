/*
 * Maps cluster states, resource states and resource types to CSS class names for the grid icons.
 * Each method is a plain switch on its argument. The two state methods return null for a null
 * state, while the type method falls back to the plain resource icon.
 */
package com.novell.ncs.admin.client.utils;

import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.Resource;
import com.novell.ncs.admin.shared.model.ResourceStatus;

/**
 * The CSS classes (ncs/ncsPortal.css) of the status and object icons in the grids; null for no icon.
 */
public class IconUtils {
    public static String getStateIconClassName(ClusterStatus status) {
        // A status with no state yet gets no icon rather than the unknown one. Switching on a null
        // enum would throw a NullPointerException, so this check must stay before the switch.
        if (status.getState() == null) {
            return null;
        }
        switch (status.getState()) {
            case GOOD:
                return "statusOk";
            case WARNING:
                return "statusWarning";
            case ERROR:
                return "statusCritical";
            default:
                return "statusUnknown";
        }
    }

    public static String getStateIconClassName(ResourceStatus.State state) {
        if (state == null) {
            return null;
        }
        switch (state) {
            case RUNNING:
                return "statusOk";
            case OFFLINE:
            case UNASSIGNED:
                return "statusOffline";
            case COMATOSE:
            case NOT_FOUND:
                return "statusCritical";
            case UNKNOWN:
                return "statusUnknown";
            // Every transitional or waiting state shares the pending icon.
            case LOADING:
            case UNLOADING:
            case BCC_LOADING:
            case BCC_AUTHENTICATING:
            case NDS_SYNC:
            case QUORUM_WAIT:
            case UPGRADE:
            case BUSY:
            case WAIT:
                return "statusPending";
            // Any state not named in the cases above falls to the warning icon.
            default:
                return "statusWarning";
        }
    }

    /** A placeholder resource has no type (null): it shows as a plain resource. */
    public static String getResourceIconClass(Resource.ResourceType type) {
        if (type == null) {
            return "resourceIcon";
        }
        switch (type) {
            case POOL:
            case BCCPOOL:
                return "poolIcon";
            case TEMPLATE:
                return "templateIcon";
            default:
                return "resourceIcon";
        }
    }
}

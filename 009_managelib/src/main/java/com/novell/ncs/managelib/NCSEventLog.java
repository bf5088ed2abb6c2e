/*
 * Holds the six fields of one log entry as strings, with no parsing, conversion or checks. Setters
 * accept any value, null included, and getters return it unchanged.
 */
package com.novell.ncs.managelib;

/**
 *  One entry of the cluster event log, as read by NCSBuildXMLCmd.queryLog.
 */

public class NCSEventLog {

    /**
     * Kept as the text it was read as, so sorting or comparing entries by it is by string, not by
     * time.
     */
    private String timeStamp;
    private String node;
    private String resource;
    private String severity;        // the TAG_ERROR, TAG_WARNING or TAG_NORMAL tag name
    private String clusterEvent;
    private String message;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getClusterEvent() {
        return clusterEvent;
    }

    public void setClusterEvent(String clusterEvent) {
        this.clusterEvent = clusterEvent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

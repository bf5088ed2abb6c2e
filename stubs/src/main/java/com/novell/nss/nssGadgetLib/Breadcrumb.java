package com.novell.nss.nssGadgetLib;

import java.io.Serializable;

/** Stand-in for one step of the page trail: a label and the state of a task it leads back to. */
public class Breadcrumb implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String label;
    private final String nextState;
    private final String cleanupState;
    private final String taskId;

    public Breadcrumb(String label, String nextState, String cleanupState, String taskId) {
        this.label = label;
        this.nextState = nextState;
        this.cleanupState = cleanupState;
        this.taskId = taskId;
    }

    public String getLabel() {
        return label;
    }

    public String getNextState() {
        return nextState;
    }

    /** The link back, which also asks the task to clean up the state being left. */
    public String getLink() {
        return "frameservice?taskId=" + taskId + "&nextState=" + nextState
                + (cleanupState == null ? "" : "&nssCleanup=" + cleanupState);
    }
}

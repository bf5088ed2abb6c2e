package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Carries over GWT RPC which of four cluster tasks a user may open: monitoring, configuration,
 * event log and BCC configuration. Each flag is a plain getter and setter pair.
 */
public class RbsRights implements IsSerializable {
    
    /**
     * Every flag starts false, so a fresh object grants no task until its setters are called.
     */
    private boolean monitoringTaskAvailable;
    private boolean configurationTaskAvailable;
    private boolean eventLogTaskAvailable;
    private boolean bccConfigurationTaskAvailable;

    public boolean isMonitoringTaskAvailable() {
        return monitoringTaskAvailable;
    }

    public void setMonitoringTaskAvailable(boolean monitoringTaskAvailable) {
        this.monitoringTaskAvailable = monitoringTaskAvailable;
    }

    public boolean isConfigurationTaskAvailable() {
        return configurationTaskAvailable;
    }

    public void setConfigurationTaskAvailable(boolean configurationTaskAvailable) {
        this.configurationTaskAvailable = configurationTaskAvailable;
    }

    public boolean isEventLogTaskAvailable() {
        return eventLogTaskAvailable;
    }

    public void setEventLogTaskAvailable(boolean eventLogTaskAvailable) {
        this.eventLogTaskAvailable = eventLogTaskAvailable;
    }

    public boolean isBccConfigurationTaskAvailable() {
        return bccConfigurationTaskAvailable;
    }

    public void setBccConfigurationTaskAvailable(
            boolean bccConfigurationTaskAvailable) {
        this.bccConfigurationTaskAvailable = bccConfigurationTaskAvailable;
    }

}

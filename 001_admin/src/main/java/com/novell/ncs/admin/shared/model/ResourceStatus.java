/*
 * Status snapshot of one resource: id, parsed state, the raw state text, a lives count and the
 * time it came up. The nested State enum maps display strings to constants through toState. Text
 * it does not recognise falls back to UNKNOWN.
 */
package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;
import java.util.Date;

public class ResourceStatus implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String id;
    private State state;
    private String stateText;
    private int lives;
    private Date upSince;
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public State getState() {
        return state;
    }
    
    public void setState(State state) {
        this.state = state;
    }
    
    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public int getLives() {
        return lives;
    }
    
    public void setLives(int lives) {
        this.lives = lives;
    }

    public Date getUpSince() {
        return upSince;
    }
    
    public void setUpSince(Date upSince) {
        this.upSince = upSince;
    }
    
    public enum State implements IsSerializable {

        RUNNING("running"),
        OFFLINE("offline"),
        SECONDARY("secondary"),
        LOADING("loading"),
        UNLOADING("unloading"),
        BCC_AUTHENTICATING("BCC Authenticating"),
        BCC_LOADING("BCC Loading"),
        FAILBACK_ALERT("failback alert"),
        FAILOVER_ALERT("failover alert"),
        START_ALERT("start alert"),
        NDS_SYNC("nds sync"),
        QUORUM_WAIT("quorum wait"),
        UPGRADE("upgrade"),
        BCC_AUTHENTICATION_ALERT("BCC Authentication Alert"),
        BCC_SOURCE_CLUSTER_ALERT("BCC Source Cluster Alert"),
        BCC_SAN_ALERT("BCC SAN Alert"),
        COMATOSE("comatose"),
        UNASSIGNED("unassigned"),
        /**
         * NOT_FOUND and UNKNOWN are distinct. The text "Not Found" maps to NOT_FOUND, while any
         * text that matches no constant maps to UNKNOWN.
         */
        NOT_FOUND("Not Found"),
        UNKNOWN("unknown");
        
        private static final long serialVersionUID = 1L;
        
        /**
         * This field holds the display text. Enum.name() still returns the constant identifier, so
         * NDS_SYNC.name() gives "NDS_SYNC", not "nds sync".
         */
        private String name;
        State(String name) {
            this.name = name;
        }
        
        /**
         * Compares against the display text, ignoring case. "Running" gives RUNNING and "nds sync"
         * gives NDS_SYNC. "NDS_SYNC" has an underscore and matches nothing, so it gives UNKNOWN,
         * as null does.
         */
        public static State toState(String value) {
            if (value != null) {
                for (State state: State.values()) {
                    if (state.name.equalsIgnoreCase(value)) {
                        return state;
                    }
                }
            }
            return State.UNKNOWN;
        }
        
    }

}

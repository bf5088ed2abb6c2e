/*
 * Holds the settings a command-log view filters by: whether to read older or newer entries, how
 * many to show, a starting point with its cookie, severity, node and resource lists each paired
 * with a select-all flag, an entire-log flag, a start and end date-time, and whether to show log
 * messages. The constructor fills in defaults and each getter and setter pair stores or returns
 * one field. Every list setter stores a shallow copy of its argument, but only getSeverity also
 * returns a copy; the other list getters hand out the stored list itself.
 */
package com.novell.ncs.managelib;

import java.util.ArrayList;

/**
 *  Stores the list of options that the user can possibly select for viewing
 *  entries in the command log.
 */

public class NCSLogFilter {

    private boolean olderEntry;             //older = true, newer = false
    /**
     * No range check is made here or in setNumOfEntries, so zero or negative counts are stored as
     * given.
     */
    private int numOfEntries;
    /**
     * Used by the constructor as the starting entry count.
     */
    public static final int defaultNumOfEntries = 10;
    private String startHere;
    /**
     * Kept apart from startHere and read and written through getCookie and setCookie, so the two
     * values can be set independently.
     */
    private String startHereCookie;
    private ArrayList severity;
    private ArrayList nodes;
    private ArrayList selectedNodes;
    private boolean selectAllNodes;
    private ArrayList resources;
    private ArrayList selectedResources;
    private boolean selectAllResources;
    private boolean selectAllSeverity;
    private boolean entireLog;
    private String startDateTime;
    private String endDateTime;
    private boolean showLogMessages;

    /**
     * With every select-all flag true and all lists empty, a new filter covers all severities,
     * nodes and resources; date-times start null and entireLog starts false.
     */
    public NCSLogFilter() {
        this.olderEntry = true;
        this.numOfEntries = defaultNumOfEntries;
        this.startHere = null;
        this.startHereCookie = null;
        this.severity = new ArrayList();
        this.nodes = new ArrayList();
        this.selectedNodes = new ArrayList();
        this.selectAllNodes = true;
        this.resources = new ArrayList();
        this.selectedResources = new ArrayList();
        this.selectAllResources = true;
        this.selectAllSeverity = true;
        this.olderEntry = true;
        this.entireLog = false;
        this.startDateTime = null;
        this.showLogMessages = true;

    }

    public void setOlderEntry(boolean newValue) {
        olderEntry = newValue;
    }

    public boolean getOlderEntry() {
        return this.olderEntry;
    }


    public void setNumOfEntries(int newValue) {
        numOfEntries = newValue;
    }

    public int getNumOfEntries() {
        return this.numOfEntries;
    }

    public String getStartHere() {
        return this.startHere;
    }

    public void setStartHere(String newValue) {
        this.startHere = newValue;
    }

    public void setCookie(String newValue) {
        this.startHereCookie = newValue;
    }

    public String getCookie() {
        return this.startHereCookie;
    }

    /**
     * Returns the stored list, so changes a caller makes to it change this filter directly.
     */
    public ArrayList getNodes() {

        return this.nodes;
    }

    /**
     * ArrayList.clone makes a shallow copy, so later changes to the caller's list do not reach
     * this filter, though the elements are shared; a null argument throws NullPointerException.
     */
    public void setNodes(ArrayList newValues) {

        this.nodes = (ArrayList)newValues.clone();

    }

    public ArrayList getSelectedNodes() {

        return this.selectedNodes;
    }

    public void setSelectedNodes(ArrayList newValues) {

        this.selectedNodes = (ArrayList)newValues.clone();

    }

    public boolean getSelectAllNodes() {

        return this.selectAllNodes;

    }

    public void setSelectAllNodes(boolean newValue) {

        this.selectAllNodes = newValue;

    }

    public ArrayList getResources() {

        return this.resources;
    }

    public void setResources(ArrayList newValues) {

        this.resources = (ArrayList)newValues.clone();

    }

    public ArrayList getSelectedResources() {

        return this.selectedResources;
    }

    public void setSelectedResources(ArrayList newValues) {

        this.selectedResources = (ArrayList)newValues.clone();

    }

    public boolean getSelectAllResources() {

        return this.selectAllResources;

    }

    public void setSelectAllResources(boolean newValue) {

        this.selectAllResources = newValue;

    }


    /**
     * Unlike the node and resource getters, this returns a copy, so callers cannot alter the
     * stored severities through it.
     */
    public ArrayList getSeverity() {
        return (ArrayList)severity.clone();
    }

    public void setSeverity(ArrayList newValues) {
        this.severity = (ArrayList) newValues.clone();
    }


    public boolean getSelectAllSeverity() {

        return this.selectAllSeverity;

    }

    public void setSelectAllSeverity(boolean newValue) {

        this.selectAllSeverity = newValue;

    }

    public boolean getEntireLog() {

        return this.entireLog;

    }

    public void setEntireLog(boolean newValue) {

        this.entireLog = newValue;

    }

    public String getStartDateTime () {

        return this.startDateTime;
    }

    public String getEndDateTime () {

        return this.endDateTime;
    }

    public void setStartDateTime (String newValue) {

        this.startDateTime = newValue;
    }

    public void setEndDateTime (String newValue) {

        this.endDateTime = newValue;
    }

    public boolean getShowLogMessages() {

        return this.showLogMessages;
    }

    public void setShowLogMessages(boolean newValue) {

        this.showLogMessages = newValue;
    }
}

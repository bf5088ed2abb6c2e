package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.ManagementServiceSet;
import com.novell.emframe.dev.TaskContext;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the storage plug-in library's session: page state kept in the per-login service
 * set. The setters that take a request copy one request parameter (the cluster "ncsClusterName",
 * the connect flag "nssConnect", the pool "poolName", the others named as in NSSLibGadgetXmlTags)
 * and leave the value alone when the parameter is absent.
 */
public class NSSLibSession extends NSSLib {
    private static final String CLUSTER_NAME = "nss.ClusterName";
    private static final String CONNECT = "nss.Connect";
    private static final String LAST_ACTION = "nss.LastAction";
    private static final String NSS_ACTION = "nss.NSSAction";
    private static final String VIEW_NAME = "nss.ViewName";
    private static final String REFRESH_RATE = "nss.RefreshRate";
    private static final String FROM_GADGET = "nss.FromGadget";
    private static final String POOL_NAME = "nss.PoolName";
    private static final String PROTOCOL_TYPE = "nss.ProtocolType";

    protected ManagementServiceSet msSet;
    private String taskId;
    private TaskContext taskContext;

    public NSSLibSession(ManagementServiceSet msSet) {
        this.msSet = msSet;
    }

    public NSSLibSession getNSSLibSession() {
        return this;
    }

    private String get(String key) {
        return (String) msSet.getAttribute(key);
    }

    private void set(String key, String value) {
        msSet.setAttribute(key, value);
    }

    private void setFrom(HttpServletRequest request, String parameter, String key) {
        String value = request.getParameter(parameter);
        if (value != null) {
            set(key, value);
        }
    }

    public String getClusterName() {
        return get(CLUSTER_NAME);
    }

    public void setClusterName(String name) {
        set(CLUSTER_NAME, name);
    }

    public void setClusterName(HttpServletRequest request) {
        setFrom(request, "ncsClusterName", CLUSTER_NAME);
    }

    public void clearClusterName() {
        msSet.removeAttribute(CLUSTER_NAME);
    }

    public String getConnect() {
        return get(CONNECT);
    }

    public void setConnect(boolean connect) {
        set(CONNECT, String.valueOf(connect));
    }

    public void setConnect(HttpServletRequest request) {
        setFrom(request, "nssConnect", CONNECT);
    }

    public void clearConnect() {
        msSet.removeAttribute(CONNECT);
    }

    public String getLastAction() {
        return get(LAST_ACTION);
    }

    public void setLastAction(HttpServletRequest request) {
        setFrom(request, NSSLibGadgetXmlTags.getBaseTag("TAG_NSSLASTACTION"), LAST_ACTION);
    }

    public void clearLastAction() {
        msSet.removeAttribute(LAST_ACTION);
    }

    public String getNSSAction() {
        return get(NSS_ACTION);
    }

    public void setNSSAction(HttpServletRequest request) {
        setFrom(request, NSSLibGadgetXmlTags.getBaseTag("TAG_NSSACTION"), NSS_ACTION);
    }

    public void clearNSSAction() {
        msSet.removeAttribute(NSS_ACTION);
    }

    public String getViewName() {
        return get(VIEW_NAME);
    }

    public void setViewName(String name) {
        set(VIEW_NAME, name);
    }

    public void setViewName(HttpServletRequest request, boolean flag) {
        setFrom(request, NSSLibGadgetXmlTags.getBaseTag("TAG_NSSVIEWNAME"), VIEW_NAME);
    }

    public void clearViewName() {
        msSet.removeAttribute(VIEW_NAME);
    }

    public String getRefreshRate() {
        return get(REFRESH_RATE);
    }

    public void setRefreshRate(String rate) {
        set(REFRESH_RATE, rate);
    }

    public void setRefreshRate(HttpServletRequest request) {
        setFrom(request, NSSLibGadgetXmlTags.getBaseTag("TAG_NSSREFRESHRATE"), REFRESH_RATE);
    }

    public String getFromGadget() {
        return get(FROM_GADGET);
    }

    public void setFromGadget(String state) {
        set(FROM_GADGET, state);
    }

    public void setFromGadget(HttpServletRequest request) {
        setFrom(request, NSSLibGadgetXmlTags.getBaseTag("TAG_NSSFROMGADGET"), FROM_GADGET);
    }

    public String getPoolName() {
        return get(POOL_NAME);
    }

    public void setPoolName(HttpServletRequest request) {
        setFrom(request, "poolName", POOL_NAME);
    }

    public void setProtocolType(int type) {
        msSet.setAttribute(PROTOCOL_TYPE, type);
    }

    public void clearProtocolType() {
        msSet.removeAttribute(PROTOCOL_TYPE);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public TaskContext getTaskContext() {
        return taskContext;
    }

    public void setTaskContext(TaskContext taskContext) {
        this.taskContext = taskContext;
    }

    public void clearBreadCrumbList() {
        getBreadcrumbs(this).clear();
    }

    /** Clears the library's own page state; subclasses add theirs. */
    public void clearAll() {
        for (String key : new String[] {CLUSTER_NAME, CONNECT, LAST_ACTION, NSS_ACTION, VIEW_NAME, POOL_NAME,
                PROTOCOL_TYPE}) {
            msSet.removeAttribute(key);
        }
    }

    /** Clears what one page hands to the next. */
    public void clearTaskVariables() {
        clearLastAction();
        clearNSSAction();
    }
}

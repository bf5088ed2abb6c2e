package com.novell.emframe.fw;

import com.novell.emframe.dev.TaskContext;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;

/**
 * Stand-in for the portal's role-based rights: the user may run the tasks listed in the setting
 * "ncs.rights" (comma-separated task ids), or every task of the descriptor when it is not set.
 */
public class RoleList {
    private final List<String> granted;

    private RoleList(List<String> granted) {
        this.granted = granted;
    }

    public static RoleList getInstance(TaskContext context) {
        String rights = System.getProperty("ncs.rights");
        return new RoleList(rights == null ? null : Arrays.asList(rights.split("\\s*,\\s*")));
    }

    /** The task's document, or null when the user has no right to it. */
    public Document getTaskDocument(String taskId) {
        return granted == null || granted.contains(taskId) ? FwUtils.getTaskDocument(null, taskId) : null;
    }

    public Map<String, Document> getAllTasksById() {
        Map<String, Document> all = new LinkedHashMap<>();
        for (String id : FwUtils.getTasks().keySet()) {
            Document doc = getTaskDocument(id);
            if (doc != null) {
                all.put(id, doc);
            }
        }
        return all;
    }
}

package com.novell.emframe.fw;

import com.novell.emframe.dev.TaskContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Stand-in for the portal's helpers: the plug-in's task descriptor, the class-path resource named
 * by the setting "ncs.tasks" (default "ncs-tasks.xml"), whose {@code <task id=".." class="..">}
 * elements each hold a task's settings.
 */
public final class FwUtils {
    private static Map<String, Element> tasks;

    private FwUtils() {
    }

    /** Every task of the descriptor by id, in descriptor order. */
    public static synchronized Map<String, Element> getTasks() {
        if (tasks == null) {
            String name = System.getProperty("ncs.tasks", "ncs-tasks.xml");
            try (InputStream in = FwUtils.class.getClassLoader().getResourceAsStream(name)) {
                if (in == null) {
                    throw new IllegalStateException("No task descriptor " + name);
                }
                Map<String, Element> byId = new LinkedHashMap<>();
                for (Object task : new SAXBuilder().build(in).getRootElement().getChildren("task")) {
                    byId.put(((Element) task).getAttributeValue("id"), (Element) task);
                }
                tasks = byId;
            } catch (IOException | JDOMException e) {
                throw new IllegalStateException("Cannot read task descriptor " + name, e);
            }
        }
        return tasks;
    }

    /** The task's descriptor element as a document, or null for an unknown task. */
    public static Document getTaskDocument(TaskContext context, String taskId) {
        Element task = getTasks().get(taskId);
        return task == null ? null : new Document((Element) task.clone());
    }
}

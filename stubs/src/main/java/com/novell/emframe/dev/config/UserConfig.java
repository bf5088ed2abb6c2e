package com.novell.emframe.dev.config;

import com.novell.emframe.dev.TaskContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the portal's per-user settings: named settings with one or more values, read from
 * and written to {@code <ncs.settings.dir>/<module>-<user>.properties} (setting "ncs.settings.dir",
 * default "target/user-settings"); a user with no file there starts with the sample file of that
 * name in stubs/user-settings, if any. Changes are kept in memory until writeSettings.
 */
public class UserConfig {
    /** The sample user's settings until the first write (stubs/user-settings). */
    private static final String SAMPLE_DIR = "stubs/user-settings";
    private final File file;
    private final Map<String, List<String>> settings = new LinkedHashMap<>();

    private UserConfig(File file) throws IOException {
        this.file = file;
        File read = file.isFile() ? file : new File(SAMPLE_DIR, file.getName());
        if (read.isFile()) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(read)) {
                p.load(in);
            }
            for (String name : p.stringPropertyNames()) {
                settings.put(name, new ArrayList<>(Arrays.asList(p.getProperty(name).split("\n", -1))));
            }
        }
    }

    public static UserConfig getUserConfig(String module, TaskContext context) {
        String user = context.getAuthenticationBroker().getAuthNdapName();
        File dir = new File(System.getProperty("ncs.settings.dir", "target/user-settings"));
        try {
            return new UserConfig(new File(dir, module + "-" + user + ".properties"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read user settings", e);
        }
    }

    public String[] getSettings(String name) {
        List<String> values = settings.get(name);
        return values == null ? null : values.toArray(new String[0]);
    }

    public String getSetting(String name, String fallback) {
        List<String> values = settings.get(name);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }

    public void setSetting(String name, String value) throws ConfigException {
        settings.put(name, new ArrayList<>(Arrays.asList(value)));
    }

    public void addSettingValue(String name, String value) throws ConfigException {
        settings.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public void removeSettingValue(String name, String value) throws ConfigException {
        List<String> values = settings.get(name);
        if (values != null) {
            values.remove(value);
        }
    }

    public void writeSettings() throws ConfigException {
        Properties p = new Properties();
        for (Map.Entry<String, List<String>> e : settings.entrySet()) {
            p.setProperty(e.getKey(), String.join("\n", e.getValue()));
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, "user settings");
        } catch (IOException e) {
            throw new ConfigException("Cannot write " + file, e);
        }
    }
}

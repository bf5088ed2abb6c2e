package com.novell.admin.ns.nds;

import com.novell.admin.common.exceptions.SPIException;
import com.novell.admin.ns.AdminNamespace;
import com.novell.admin.ns.BooleanValue;
import com.novell.admin.ns.LongValue;
import com.novell.admin.ns.ObjectAttribute;
import com.novell.admin.ns.StringValue;
import com.novell.admin.ns.ValueList;
import com.novell.application.console.snapin.ObjectEntry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the directory: objects and their attributes read from a data file. Each object is
 * a line "[dotted.unrooted.name]" followed by "attribute = value" lines (one line per value); lines
 * starting with '#' are comments. Values read as true/false are booleans, digits are integers,
 * "TCP: ..." is a network address, anything else is a string. Every entry is readable by the
 * logged-in user.
 */
public class NDSNamespace implements AdminNamespace {
    private final Map<String, Map<String, List<Object>>> entries = new LinkedHashMap<>();
    private final List<String> names = new ArrayList<>();
    private final String userDn;

    public NDSNamespace(Path dataFile, String userDn) throws IOException {
        this.userDn = userDn;
        Map<String, List<Object>> current = null;
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                current = new LinkedHashMap<>();
                names.add(line.substring(1, line.length() - 1));
                entries.put(key(names.get(names.size() - 1)), current);
            } else if (current != null && line.contains("=")) {
                int eq = line.indexOf('=');
                current.computeIfAbsent(line.substring(0, eq).trim(), k -> new ArrayList<>())
                        .add(toValue(line.substring(eq + 1).trim()));
            }
        }
    }

    private static Object toValue(String text) {
        if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
            return new BooleanValue(Boolean.parseBoolean(text));
        }
        if (text.matches("-?\\d+")) {
            return new LongValue(Long.valueOf(text));
        }
        if (text.matches("(?i)(TCP|UDP|IPX):.*")) {
            return new ValueList(text);
        }
        return new StringValue(text);
    }

    private static String key(String dn) {
        return (dn.startsWith(".") ? dn.substring(1) : dn).toLowerCase(Locale.ROOT);
    }

    /** The names of the entries of any of these object classes, in the data file's order. */
    public List<String> findByClass(List<String> objectClasses) {
        List<String> found = new ArrayList<>();
        for (String name : names) {
            for (Object objectClass : entries.get(key(name)).getOrDefault("Object Class", new ArrayList<>())) {
                if (objectClasses.contains(objectClass.toString()) && !found.contains(name)) {
                    found.add(name);
                }
            }
        }
        return found;
    }

    /** The entry of that name, or null. The empty name is the tree root. */
    public ObjectEntry findEntry(String dn) {
        if (dn.isEmpty() || entries.containsKey(key(dn))) {
            return new ObjectEntry(this, dn.startsWith(".") ? dn.substring(1) : dn);
        }
        return null;
    }

    public ObjectEntry getObjectEntry(String dn) throws SPIException {
        ObjectEntry entry = dn == null ? null : findEntry(dn);
        if (entry == null || dn.isEmpty()) {
            throw new SPIException(-601, "No such entry: " + dn);
        }
        return entry;
    }

    /** Names are resolved from the tree root, so the context entry is not used. */
    public ObjectEntry getObjectEntry(ObjectEntry context, String name) throws SPIException {
        return getObjectEntry(name);
    }

    @Override
    public ObjectAttribute getAttribute(ObjectEntry entry, String name) throws SPIException {
        Map<String, List<Object>> attributes = entries.get(key(entry.getDistinguishedName()));
        if (attributes == null) {
            throw new SPIException(-601, "No such entry: " + entry.getDistinguishedName());
        }
        List<Object> values = attributes.get(name);
        return values == null ? null : new ObjectAttribute(values);
    }

    public String getUnrootedName(ObjectEntry entry) {
        return entry.getDistinguishedName();
    }

    public ObjectEntry getAuthenticatedIdentity(ObjectEntry entry) throws SPIException {
        return getObjectEntry(userDn);
    }

    public EffectiveRights getPropertyEffectiveRights(ObjectEntry object, ObjectEntry trustee, String property)
            throws SPIException {
        return new EffectiveRights(true);
    }
}

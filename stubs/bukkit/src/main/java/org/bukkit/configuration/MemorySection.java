// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A section over nested maps; paths separate keys with dots. */
@SuppressWarnings("unchecked")
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map;

    protected MemorySection(Map<String, Object> map) { this.map = map; }

    /**
     * The deep flag is ignored, so only this level's keys come back, as the map's live key view;
     * Bukkit returns a copy, with nested paths when deep is true.
     */
    @Override
    public Set<String> getKeys(boolean deep) { return map.keySet(); }

    @Override
    public Object get(String path) {
        Object node = map;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return node;
    }

    @Override
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = map;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                node.put(keys[i], child = new LinkedHashMap<String, Object>());
            }
            node = (Map<String, Object>) child;
        }
        // A null value is stored under its key, where Bukkit removes the key.
        node.put(keys[keys.length - 1], value);
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    @Override
    public int getInt(String path) { return (int) getDouble(path); }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    @Override
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            for (Object item : (List<Object>) get(path)) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new MemorySection((Map<String, Object>) value) : null;
    }
}

// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, version, main class and commands with their aliases. */
@SuppressWarnings("unchecked")
public final class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) { yaml = new Yaml().load(stream); }

    public String getName() { return String.valueOf(yaml.get("name")); }

    public String getVersion() { return String.valueOf(yaml.get("version")); }

    public String getMain() { return String.valueOf(yaml.get("main")); }

    public String getFullName() { return getName() + " v" + getVersion(); }

    /** Each command's aliases, by command name. */
    public Map<String, List<String>> getCommands() {
        Map<String, List<String>> commands = new LinkedHashMap<>();
        ((Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of())).forEach((name, keys) ->
                commands.put(name, keys == null ? List.of() : (List<String>) keys.getOrDefault("aliases", List.of())));
        return commands;
    }
}

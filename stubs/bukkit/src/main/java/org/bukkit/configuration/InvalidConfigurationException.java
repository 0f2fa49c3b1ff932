// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) { super(message); }
}

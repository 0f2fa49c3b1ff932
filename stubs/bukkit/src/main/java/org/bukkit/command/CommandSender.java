// Stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String[] messages);

    boolean hasPermission(String name);

    boolean isOp();

    String getName();
}

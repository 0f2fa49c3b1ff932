/*
 * Shows the tab list each time the task runs, when the TABLIST switch in the TABLIST config is on.
 * It reads the server implementation's package name to find its version tag, then builds the one
 * handler class made for that version and calls its showTab. A new Function is built on each run
 * to read the switch, and no state is kept between runs.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.TabList;

import me.bluesky.plugin.ultimatelobby.config.ConfigType;
import me.bluesky.plugin.ultimatelobby.function.Function;
import me.bluesky.plugin.ultimatelobby.function.FunctionType;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class TabListFunctionManager extends BukkitRunnable {

    public void run() {
        Function function = new Function();
        if (function.getFunctionSwitch(ConfigType.TABLIST, FunctionType.TABLIST)) {
            // If the split below fails, the value stays "N/A". That matches no branch, so nothing
            // is shown on that run.
            String serverVersion = "N/A";
            try {
                // Server implementation package carries the version, e.g. org.bukkit.craftbukkit.v1_16_R1
                serverVersion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // Only these four exact tags are matched. Any other version, such as v1_16_R2, falls
            // through every branch and the tab list is left as it is.
            if (serverVersion.equals("v1_8_R3")) {
                new TabListFunction_1_8_R3().showTab();
            } else if (serverVersion.equals("v1_12_R1")) {
                new TabListFunction_1_12_R1().showTab();
            } else if (serverVersion.equals("v1_15_R1")) {
                new TabListFunction_1_15_R1().showTab();
            } else if (serverVersion.equals("v1_16_R1")) {
                new TabListFunction_1_16_R1().showTab();
            }
        }
    }
}

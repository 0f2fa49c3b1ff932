/*
 * Reuses TabListFunction_1_8_R3 as it is and adds no members.
 */
package me.bluesky.plugin.ultimatelobby.function.functions.TabList;

public class TabListFunction_1_12_R1 extends TabListFunction_1_8_R3 {
}

/*
 * Named world times, each giving its tick value through toTick.
 */
package me.bluesky.plugin.ultimatelobby.utils;

public enum TimeType {
    DAY(1000),
    NIGHT(18000);

    private int tick;

    TimeType(int tick) {
        this.tick = tick;
    }

    public int toTick() {
        return this.tick;
    }
}

/*
 * Links each error kind to a language config key under Error; toMessage returns that key, not the
 * message text.
 */
package me.bluesky.plugin.ultimatelobby.utils.Message;

public enum MessageType {
    EXECUTED_BY_CONSOLE("Error.ExecutedByConsole"),
    NO_PERMISSION_TO_USE_COMMAND("Error.NoPermissionToUseCommand"),
    NO_PERMISSION_TO_USE_SUB_COMMAND("Error.NoPermissionToUseSubCommand"),
    USAGE("Error.Usage"),
    COOL_DOWN("Error.CoolDown"),
    PLAYER_OFFLINE("Error.PlayerOffline");

    private String message;

    MessageType(String message) {
        this.message = message;
    }

    public String toMessage() {
        return this.message;
    }
}

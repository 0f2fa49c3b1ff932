/*
 * Maps each lobby feature to the config key that holds its settings. Function appends ".Switch" or
 * ".Worlds" to toPath(), so DOUBLE_JUMP reads Functions.Double_Jump.Switch and
 * Functions.Double_Jump.Worlds from whichever file the caller's ConfigType names.
 */
package me.bluesky.plugin.ultimatelobby.function;

/** 功能类型
 *
 */
public enum FunctionType {
    AUTO_FLIGHT("Functions.Auto_Flight"),
    PLACE_BLOCK("Functions.Prevent_Block_Place"),
    BREAK_BLOCK("Functions.Prevent_Block_Break"),
    CHAT_FORMAT("Functions.Chat_Format"),
    HIDE_DEATH_SCREEN("Functions.Hide_Death_Screen"),
    HIDE_DEATH_MESSAGE("Functions.Hide_Death_Message"),
    DISABLE_DEATH("Functions.Disable_Death"),
    WEATHER_LOCK("Functions.Weather_Lock"),
    TIME_LOCK("Functions.Time_Lock"),
    ITEM_DROP("Functions.Prevent_Item_Drop"),
    ITEM_PICK_UP("Functions.Prevent_Item_Pick_Up"),
    ITEM_MOVE("Functions.Prevent_Item_Move"),
    MONSTER_SPAWN("Functions.Disable_Monster_Spawn"),
    ANIMAL_SPAWN("Functions.Disable_Animal_Spawn"),
    BLOCK_SOURCE_DAMAGE("Functions.Prevent_Block_Source_Damage"),
    PREVENT_FLAME_SPREAD("Functions.Prevent_Flame_Spread"),
    PVP("Functions.Prevent_PVP"),
    ALL_SOURCES_DAMAGE("Functions.Prevent_Damage"),
    VOID_RETURN("Functions.Void_Return"),
    FOOD_LEVEL_CHANGE("Functions.Prevent_Food_Level_Change"),
    INVENTORY_OPEN("Functions.Prevent_Inventory_Open"),
    /**
     * The join and quit entries nest one level deeper; for example, PLAYER_JOIN_SOUND is switched
     * by Functions.Player.Join.Sound.Switch.
     */
    PLAYER_JOIN_TITLE("Functions.Player.Join.Title"),
    PLAYER_JOIN_MESSAGE("Functions.Player.Join.Message"),
    PLAYER_JOIN_MOTD("Functions.Player.Join.Motd"),
    PLAYER_JOIN_SOUND("Functions.Player.Join.Sound"),
    PLAYER_QUIT_MESSAGE("Functions.Player.Quit.Message"),
    DOUBLE_JUMP("Functions.Double_Jump"),
    LAUNCH_PAD("Functions.Launch_Pad"),
    PLAYER_HIDE_ITEM("Functions.Player_Hide_Item"),
    /**
     * This constant and the last three start at the file root rather than under Functions, so
     * SCOREBOARD, for example, is switched by Scoreboard.Switch.
     */
    ANTI_SWEAR_WORDS("Anti-SwearWords"),
    LOBBY_ITEM("Functions.Lobby_Items"),
    LOBBY_POINT_TELEPORT("Functions.Login_Teleport_to_Lobby_Point"),
    COMMAND_BLACKLIST("Functions.Command_Blacklist"),
    SERVER_MOTD("Functions.Server_Motd"),
    SCOREBOARD("Scoreboard"),
    TABLIST("TabList"),
    ANNOUNCEMENT("Announcement");

    /**
     * Set only by the constructor; changing a path changes the key that existing config files must
     * use.
     */
    private String path;

    /**
     * @param path 对应的路径
     */
    FunctionType(String path) {
        this.path = path;
    }

    /**
     * 获取对应路径
     * @return String 对应路径
     */
    public String toPath() {
        return path;
    }

}

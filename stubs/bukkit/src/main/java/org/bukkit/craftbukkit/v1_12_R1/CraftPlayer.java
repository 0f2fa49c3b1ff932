// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

/** An online player: each thing it would see or feel is printed as a line starting with its name. */
public class CraftPlayer extends CraftEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final CraftInventory inventory = new CraftInventory(InventoryType.PLAYER, 36, "Inventory", this);
    private final Set<Player> hidden = new HashSet<>();
    private GameMode gameMode;
    private boolean allowFlight;
    private boolean flying;
    private int foodLevel = 20;

    public CraftPlayer(CraftServer server, String name, Location location) {
        super(location);
        this.server = server;
        this.name = name;
        this.gameMode = server.getDefaultGameMode();
    }

    @Override
    public void tell(String what, String text) { server.print("[" + name + "] " + (what == null ? "" : "(" + what + ") ") + text); }

    public int getFoodLevel() { return foodLevel; }

    public double getHealth() { return health; }

    public void setLocation(Location location) { this.location = location; }

    @Override
    public void sendMessage(String message) { tell(null, message); }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public boolean hasPermission(String name) { return server.hasPermission(this.name, name); }

    @Override
    public boolean isOp() { return server.hasPermission(name, null); }

    @Override
    public String getName() { return name; }

    @Override
    public String getDisplayName() { return name; }

    @Override
    public Player getPlayer() { return this; }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public GameMode getGameMode() { return gameMode; }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        tell("game mode", mode.name());
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        tell("opens", ((CraftInventory) inventory).getTitle());
        // Returns null where CraftBukkit returns the view of the opened inventory.
        return null;
    }

    @Override
    public boolean getAllowFlight() { return allowFlight; }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
        tell("allow flight", String.valueOf(flight));
    }

    @Override
    public boolean isFlying() { return flying; }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
        tell("flying", String.valueOf(value));
    }

    @Override
    public void setFlySpeed(float value) {
    }

    @Override
    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player)) {
            tell("hides", player.getName());
        }
    }

    @Override
    public void showPlayer(Player player) {
        if (hidden.remove(player)) {
            tell("shows", player.getName());
        }
    }

    @Override
    public void setFoodLevel(int value) { foodLevel = value; }

    @Override
    public void setSaturation(float value) {
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { tell("title", title + " | " + subtitle); }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) { tell("sound", sound.name()); }

    @Override
    public void setScoreboard(Scoreboard scoreboard) { tell("sidebar", String.valueOf(scoreboard.getObjective(DisplaySlot.SIDEBAR))); }

    @Override
    public void setPlayerListHeaderFooter(String header, String footer) {
        tell("tab", (header + " | " + footer).replace("\n", " / "));
    }

    @Override
    public boolean performCommand(String command) { return server.dispatch(this, command); }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) { CraftPlayer.this.sendMessage(component.toLegacyText()); }

            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                tell(position == ChatMessageType.ACTION_BAR ? "action bar" : null, component.toLegacyText());
            }
        };
    }
}

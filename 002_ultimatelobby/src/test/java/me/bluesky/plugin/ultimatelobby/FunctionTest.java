/*
 * Behaviour tests for the listeners and repeating tasks. Each test sets up players, worlds,
 * permissions or config values through LobbyTest and checks the printed output, where a cancelled
 * line marks an event that was cancelled. Several tests switch a function off with set mid-test to
 * show that later events then take the server's ordinary course. The world named world is one
 * where the lobby functions apply; arena is a world outside that list.
 */
package me.bluesky.plugin.ultimatelobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class FunctionTest extends LobbyTest {

    @Test
    void swearWordsAreStoppedInAnyCaseUnlessBypassedOrSwitchedOff() throws Exception {
        run("join Alex");
        // Upper-case IDIOT is still caught; the warning is sent and the chat event is cancelled.
        assertEquals("[Alex] §b[UltimateLobby] §cPlease mind your language.\ncancelled", run("chat Alex you IDIOT"));
        // With the bypass permission, the same word passes through in the chat format.
        assertPrints("[Alex] §7Alex §8> §fyou idiot", "perm Alex ultimatelobby.bypass.antiswearwords", "chat Alex you idiot");
        set("AntiSwearWords.yml", "Anti-SwearWords.Switch", false);
        // Bob joins after the switch is turned off, so he chats freely without any bypass.
        assertPrints("[Alex] §7Bob §8> §fstupid", "join Bob", "chat Bob stupid");
    }

    @Test
    void chatFormatAndThePrivateAdminChannel() throws Exception {
        run("join Steve", "join Alex", "op Steve", "chat Steve /adminchat");
        // Alex is not in admin chat, so his message reaches both players in the configured format.
        assertEquals("[Steve] §7Alex §8> §fhi\n[Alex] §7Alex §8> §fhi", run("chat Alex hi"));
        set("config.yml", "Functions.Chat_Format.Switch", false);
        // With chat format switched off, the server's own <name> format returns.
        assertEquals("[Steve] <Alex> hi\n[Alex] <Alex> hi", run("chat Alex hi"));
        // Steve's message goes only to admin-chat members, here Steve alone, with the [Admin]
        // prefix.
        assertEquals("[Steve] §c[Admin] <Steve> psst", run("chat Steve psst"));
    }

    @Test
    void blacklistedCommandsAreStoppedUnlessBypassed() {
        run("join Alex");
        assertEquals("[Alex] §b[UltimateLobby] §cThis command is blocked.\ncancelled", run("chat Alex /pl"));
        // With the bypass, the command reaches the server, which does not know it.
        assertEquals("[Alex] Unknown command. Type \"/help\" for help.", run("perm Alex ultimatelobby.bypass.commandbanned", "chat Alex /pl"));
    }

    @Test
    void flyersFlyOnJoinAndOthersGetDoubleJump() {
        // An op gets allow-flight and is flying on join, so a jump only stops the flight instead
        // of launching.
        assertPrints("[Steve] (allow flight) true\n[Steve] (flying) true", "op Steve", "join Steve");
        assertEquals("[Steve] (flying) false", run("jump Steve"));
        run("join Alex");
        // Alex, in survival and without fly permission, is launched and the flight toggle is
        // cancelled. A level look along +Z with Power 1.5 and Height 1 gives -0.00, 1.00, 1.50.
        assertEquals("[Alex] (velocity) -0.00, 1.00, 1.50\ncancelled", run("jump Alex"));
        // In creative the double jump no longer applies; the third printed part shows that the
        // jump became real flight.
        assertEquals("[Alex] (flying) true", run("gamemode c Alex", "jump Alex").split("\n", 3)[2]);
    }

    @Test
    void blocksArePlacedAndBrokenOnlyByExemptPlayers() {
        // Bob is in arena, outside the listed worlds, and Steve is op, so both place and break
        // freely.
        run("join Alex", "join Steve", "op Steve", "join Bob arena");
        assertEquals("[Alex] §b[UltimateLobby] §cYou cannot place blocks here.\ncancelled", run("place Alex STONE"));
        assertEquals("[Alex] §b[UltimateLobby] §cYou cannot break blocks here.\ncancelled", run("break Alex"));
        assertEquals("", run("place Steve STONE", "break Steve", "place Bob STONE"));
        assertEquals("", run("perm Alex ultimatelobby.bypass.block.place", "place Alex STONE"));
        // Build mode, like the place bypass, lets Alex break blocks.
        run("perm Alex ultimatelobby.command.build", "chat Alex /build");
        assertEquals("", run("break Alex"));
    }

    @Test
    void monstersAndAnimalsDoNotSpawnInListedWorlds() throws Exception {
        // In world both spawns are cancelled, while in arena a monster spawns normally.
        assertEquals("cancelled\ncancelled", run("spawn world monster", "spawn world animal"));
        assertEquals("[arena] (spawned) monster", run("spawn arena monster"));
        set("config.yml", "Functions.Disable_Animal_Spawn.Switch", false);
        // Turning off the animal switch still leaves monsters blocked.
        assertEquals("cancelled\n[world] (spawned) animal", run("spawn world monster", "spawn world animal"));
    }

    @Test
    void damageIsStoppedByItsThreeSwitches() throws Exception {
        run("join Steve", "join Alex");
        // While Prevent_Damage is on, both a fall and a player hit are cancelled.
        assertEquals("cancelled\ncancelled", run("damage Alex FALL", "hit Steve Alex"));
        set("config.yml", "Functions.Prevent_Damage.Switch", false);
        // Once Prevent_Damage is off, PVP and block damage still have their own switches, and the
        // fall takes Alex's health to 19.
        assertEquals("cancelled\ncancelled\n[Alex] (health) 19.0", run("hit Steve Alex", "damage Alex block", "damage Alex FALL"));
        set("config.yml", "Functions.Prevent_PVP.Switch", false);
        // With PVP also off, the hit takes Alex from 19 to 18.
        assertEquals("[Alex] (health) 18.0", run("hit Steve Alex"));
    }

    @Test
    void deathIsHiddenAndHealed() throws Exception {
        run("join Alex");
        set("config.yml", "Functions.Prevent_Damage.Switch", false);
        // Death is replaced by healing to 20, and no death message is printed.
        assertEquals("[Alex] (health) 19.0\n[Alex] (health) 20.0", run("damage Alex FALL", "die Alex"));
        set("config.yml", "Functions.Disable_Death.Switch", false);
        // Only with Disable_Death off does the death message print.
        assertEquals("Alex died", run("die Alex"));
    }

    @Test
    void hungerIsHeldInListedWorlds() {
        run("join Alex", "join Bob arena");
        // Hunger is cancelled for Alex in world, while Bob's food in arena falls to 19.
        assertEquals("cancelled\n[Bob] (food) 19", run("hunger Alex", "hunger Bob"));
    }

    @Test
    void itemsStayUnlessInBuildMode() {
        run("join Alex");
        // Outside build mode, dropping, picking up and clicking in the inventory are all
        // cancelled.
        assertEquals("cancelled\ncancelled\ncancelled", run("drop Alex 0", "pickup Alex STONE", "click Alex 8"));
        run("perm Alex ultimatelobby.command.build", "chat Alex /build");
        // In build mode, slot 0 empties on the drop and then takes the picked-up stone.
        assertEquals("[Alex] (slot 0) empty\n[Alex] (slot 0) STONE", run("drop Alex 0", "pickup Alex STONE", "click Alex 8"));
    }

    @Test
    void launchPadLaunchesOnlyFromItsBlock() {
        run("join Alex", "setblock world 5 64 5 GOLD_PLATE");
        // Standing next to the plate does not launch.
        assertEquals("", run("move Alex 4 64 5"));
        // Inside the plate's block, Power 2 and Height 1 with a level look along +Z give -0.00,
        // 1.00, 2.00.
        assertEquals("[Alex] (velocity) -0.00, 1.00, 2.00", run("move Alex 5.5 64 5.5"));
    }

    @Test
    void lobbyItemsAreGivenAndRunTheirCommand() {
        // On join, the compass named §aHelp is placed in slot 0.
        assertPrints("[Alex] (slot 0) COMPASS \"§aHelp\"", "join Alex");
        // Using slot 0 prints a help line, the output of the item's command run as Alex.
        assertPrints("[Alex] §6/fly [player] §7- toggle flight", "use Alex 0");
        // Nothing is printed when Alex uses slot 5.
        assertEquals("", run("use Alex 5"));
    }

    @Test
    void joiningPlayersGoToTheLobbyPointOnceSet() {
        // The regex drops every line that does not mention teleport, so an empty result means no
        // teleport happens while no lobby point is set.
        assertEquals("", run("join Alex", "op Steve", "join Steve", "quit Alex", "join Alex").replaceAll("(?m)^(?!.*teleport).*\n?", ""));
        run("move Steve 5 70 5", "chat Steve /setlobby", "quit Alex");
        // After /setlobby, a rejoin lands on the stored point.
        assertPrints("[Alex] (teleport) world 5.0 70.0 5.0", "join Alex");
    }

    @Test
    void inventoriesOpenOnlyWhenExceptedOrBypassed() {
        run("join Alex");
        // A chest is blocked, a workbench passes as an excepted type, and the bypass permission
        // opens anything.
        assertEquals("cancelled", run("open Alex CHEST"));
        assertEquals("[Alex] (opens) WORKBENCH", run("open Alex WORKBENCH"));
        assertEquals("[Alex] (opens) CHEST", run("perm Alex ultimatelobby.bypass.inventory.open", "open Alex CHEST"));
    }

    @Test
    void playerHideItemTogglesWithACoolDown() throws Exception {
        run("join Steve", "join Alex");
        // One use swaps slot 8 to the hidden-state item, hides Steve from Alex and sends a
        // confirmation.
        assertEquals("[Alex] (slot 8) INK_SACK:8 \"Players: hidden\"\n[Alex] (hides) Steve\n[Alex] §b[UltimateLobby] §aThe other players are hidden.", run("use Alex 8"));
        // A second use within the cool-down is refused, with the message naming 3 seconds.
        assertEquals("[Alex] §b[UltimateLobby] §cPlease wait 3 seconds before using this again.", run("use Alex 8"));
        // A new joiner also gets the slot 8 item.
        assertPrints("[Bob] (slot 8)", "join Bob");
        set("config.yml", "Functions.Player_Hide_Item.CoolDown", 0);
        // With CoolDown 0, the next use is allowed and shows Steve again.
        assertPrints("[Alex] (shows) Steve", "use Alex 8");
    }

    @Test
    void joinAndQuitMessagesAreReplacedWhileSwitchedOn() throws Exception {
        // Join and quit use the configured formats, with the player's name filled in.
        assertPrints("§7[§a+§7] §fAlex", "join Alex");
        assertPrints("§7[§c-§7] §fAlex", "quit Alex");
        set("config.yml", "Functions.Player.Join.Message.Switch", false);
        // With the join switch off, the server's standard yellow join message returns.
        assertPrints("§eAlex joined the game", "join Alex");
    }

    @Test
    void joiningPlayersGetTitleMotdAndSound() {
        String printed = run("join Alex");
        // The title prints as title | subtitle, followed by the MOTD lines and then the sound, in
        // the order PromptFunction sends them.
        assertTrue(printed.contains("[Alex] (title) §e§lWelcome | §7to the lobby\n[Alex] §9§m------------------------------\n"
                + "[Alex] §eWelcome to the lobby!\n[Alex] §9§m------------------------------\n[Alex] (sound) ENTITY_PLAYER_LEVELUP"), printed);
    }

    @Test
    void updatesAreToldToTheConsoleAndToPermittedPlayers() throws Exception {
        // While the latest version equals the plugin's version, no new-version notice is printed.
        assertTrue(out.stream().noneMatch(line -> line.contains("A new version")), out::toString);
        // A higher latest version followed by a restart makes the start-up check report it on the
        // console.
        latestVersion = "2.0";
        try {
            stop();
            start();
            await("§b[UltimateLobby] A new version of the plugin is available: 2.0, you are using: 1.0.0.");
            run("join Alex", "op Steve", "join Steve");
            // Only Steve, who is op, gets the clickable notice; no such line is printed for Alex.
            await("[Steve] §f§b[UltimateLobby] A new version of the plugin is available: 2.0, you are using: 1.0.0. §f§6§lClick here");
            assertTrue(out.stream().noneMatch(line -> line.startsWith("[Alex] §f")), out::toString);
        } finally {
            // Restored in finally so that later tests again see matching versions.
            latestVersion = "1.0.0";
        }
    }

    @Test
    void fallingBelowTheVoidHeightReturnsToSpawnOrLobbyPoint() {
        run("op Steve", "join Steve");
        // With no lobby point set, falling sends Steve to the world's spawn at 0, 64, 0.
        assertEquals("[Steve] (teleport) world 0.0 64.0 0.0", run("move Steve 3 -1 3"));
        run("move Steve 7 80 7", "chat Steve /setlobby");
        assertEquals("[Steve] (teleport) world 7.0 80.0 7.0", run("move Steve 3 -1 3"));
        // Y 0 is not below the configured height, so nothing happens.
        assertEquals("", run("move Steve 3 0 3"));
    }

    @Test
    void weatherIsHeldAndFlamesDoNotSpread() throws Exception {
        // Weather changes and burning are cancelled in world but go ahead in arena.
        assertEquals("cancelled\ncancelled\n[arena] (weather) storm\n[arena] (burnt) a block", run("weather world", "burn world", "weather arena", "burn arena"));
        set("config.yml", "Functions.Prevent_Flame_Spread.Switch", false);
        // Turning off flame-spread prevention lets the block burn in world.
        assertEquals("[world] (burnt) a block", run("burn world"));
    }

    @Test
    void pingAnswersTheNormalOrMaintenanceMotd() throws Exception {
        // The normal MOTD answers a ping at first.
        assertEquals("(motd) §aWelcome to the lobby!", run("ping"));
        set("config.yml", "Functions.Server_Motd.Maintenance.Switch", true);
        // While maintenance is on, its MOTD replaces the normal one.
        assertEquals("(motd) §cThe server is under maintenance.", run("ping"));
        set("config.yml", "Functions.Server_Motd.Switch", false);
        // With the MOTD switch off, the server's default answers even though maintenance is still
        // on.
        assertEquals("(motd) A Minecraft Server", run("ping"));
    }

    @Test
    void sidebarAndTabListAreShownAndRefreshed() throws Exception {
        run("join Alex", "join Bob arena");
        // One tick after joining, Alex in world gets a sidebar and Bob in arena only the tab list;
        // both show 2 online.
        String printed = tick(1);
        assertTrue(printed.contains("[Alex] (sidebar) §e§lLOBBY | §7Player: §fAlex | §7Online: §f2"), printed);
        assertTrue(printed.contains("[Bob] (tab) §e§lLOBBY / §7Welcome, Bob | §7Online: §f2") && !printed.contains("[Bob] (sidebar)"), printed);
        // Nothing is sent in the next 99 ticks, and the tick after that brings the sidebar again,
        // a period of 100 ticks.
        assertTrue(tick(99).isEmpty());
        assertTrue(tick(1).contains("[Alex] (sidebar)"));
        set("Scoreboard.yml", "Scoreboard.Switch", false);
        // With the scoreboard switch off, the run builds no sidebar.
        assertTrue(!tick(1).contains("(sidebar)"));
    }

    @Test
    void timeIsLockedToTheConfiguredType() throws Exception {
        // Each tick check sets the world's time for the configured type: 1000 at first, 18000 once
        // the type is NIGHT.
        assertEquals("[world] (time) 1000", tick(1));
        set("config.yml", "Functions.Time_Lock.Type", "NIGHT");
        assertEquals("[world] (time) 18000", tick(1));
    }

    @Test
    void announcementsCycleWithTheirSound() throws Exception {
        run("join Alex");
        set("Announcement.yml", "Announcement.Interval", 1);
        for (String message : List.of("hide the other players", "launched", "for the commands")) {
            String printed = tick(20);
            assertTrue(printed.contains(message) && printed.contains("[Alex] (sound) BLOCK_NOTE_PLING"), printed);
        }
        set("Announcement.yml", "Announcement.Messages", List.of());
        // With an empty message list, neither an exception nor the sound appears.
        String printed = tick(20);
        assertTrue(!printed.contains("exception") && !printed.contains("BLOCK_NOTE_PLING"), printed);
    }

    @Test
    void everyLanguageFileHoldsEveryKey() throws Exception {
        YamlConfiguration english = new YamlConfiguration();
        english.load(new File("src/main/resources/lang/English.yml"));
        for (String lang : new String[]{"Chinese", "Traditional_Chinese", "Spanish"}) {
            YamlConfiguration other = new YamlConfiguration();
            other.load(new File("src/main/resources/lang/" + lang + ".yml"));
            // English is the reference: each other language must have exactly the same flattened
            // key set.
            assertEquals(keys(english, ""), keys(other, ""), lang);
        }
    }

    /**
     * Flattens nested sections into sorted, dotted leaf paths; for example, a section A holding B
     * gives A.B, and A itself is not listed.
     */
    private static List<String> keys(org.bukkit.configuration.ConfigurationSection section, String prefix) {
        return section.getKeys(false).stream().flatMap(key -> section.getConfigurationSection(key) == null ? java.util.stream.Stream.of(prefix + key)
                : keys(section.getConfigurationSection(key), prefix + key + ".").stream()).sorted().toList();
    }
}

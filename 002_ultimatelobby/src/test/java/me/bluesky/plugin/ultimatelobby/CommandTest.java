/*
 * Command tests that feed text commands through LobbyTest's run and assertPrints and check what is
 * printed. Expected lines prefixed with a bracketed player name belong to that player; unprefixed
 * lines belong to the console. Each test covers one command or group: info per language, reload,
 * help, lang, gamemode, pluginmanager, adminchat, build, broadcast, clearchat, fly, setlobby with
 * spawn, and vanish. Some tests change the language mid-test, and the later expectations follow
 * that change.
 */
package me.bluesky.plugin.ultimatelobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CommandTest extends LobbyTest {

    @Test
    void informationComesInTheConfiguredLanguage() throws Exception {
        // Keys are Lang values and values are the expected heading; Chinese and
        // Traditional_Chinese expect the same text.
        Map<String, String> lines = Map.of("Chinese", "UltimateLobby 插件信息", "Traditional_Chinese", "UltimateLobby 插件信息",
                "Spanish", "Información del Plugin", "English", "UltimateLobby Plugin Information");
        for (Map.Entry<String, String> lang : lines.entrySet()) {
            set("config.yml", "Lang", lang.getKey());
            assertPrints(lang.getValue(), "ultimatelobby");
        }
        set("config.yml", "Lang", "Klingon");
        // An unrecognised Lang value still gets an answer: a red error instead of the heading.
        assertPrints("§cUnknown language!", "ultimatelobby");
    }

    @Test
    void reloadReadsEditedFilesAndUnknownSubcommandsGetUsage() throws Exception {
        File config = new File(folder, "plugins/UltimateLobby/config.yml");
        // Edits the file on disk instead of using set, and writes spanish in lower case. The
        // reload check therefore shows both that the file is reread and that the lower-case name
        // is accepted.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("Lang: English", "Lang: spanish"));
        assertPrints("Recargado en", "ultimatelobby reload");
        assertPrints("Uso: /ultimatelobby <reload|help|info|lang>", "ultimatelobby nope");
        // Alex has no permissions, so the reload is refused, in Spanish because the language
        // change above is still in force.
        assertPrints("No tienes permiso para hacer eso.", "join Alex", "chat Alex /ultimatelobby reload");
    }

    @Test
    void helpAndInfoListTheirLines() {
        assertPrints("§6/fly [player] §7- toggle flight", "ultimatelobby help");
        assertPrints("§6UltimateLobby §ev1.0.0\n§eServer: §7stand-in (MC: 1.12.2)", "ultimatelobby info");
    }

    @Test
    void langTellsSavesAndRefuses() throws Exception {
        assertPrints("The language is English.", "ultimatelobby lang");
        // Upper-case SPANISH is accepted and saved with its canonical spelling, as the file check
        // on the next line confirms.
        assertPrints("§aEl idioma ahora es Spanish.", "ultimatelobby lang SPANISH");
        assertTrue(Files.readString(new File(folder, "plugins/UltimateLobby/config.yml").toPath()).contains("Lang: Spanish"));
        assertPrints("El idioma es Spanish.", "ultimatelobby lang");
        assertPrints("¡Idioma desconocido!", "ultimatelobby lang Klingon");
        assertPrints("No tienes permiso", "join Alex", "chat Alex /ultimatelobby lang English");
    }

    @Test
    void gameModeByNameLetterNumberAndForOthers() {
        run("join Steve", "join Alex", "op Steve");
        // A letter, a number or a full name all select a mode, for example c for Creative and 2
        // for Adventure. The (game mode) line comes from the changed player, and the confirmation
        // goes to the sender.
        assertPrints("[Steve] (game mode) CREATIVE\n[Steve] §b[UltimateLobby] §aYour game mode is now Creative.", "chat Steve /gamemode c");
        assertPrints("[Steve] (game mode) ADVENTURE", "chat Steve /gamemode 2");
        assertPrints("[Steve] (game mode) SPECTATOR", "chat Steve /gamemode spectator");
        assertPrints("[Alex] (game mode) CREATIVE\n[Steve] §b[UltimateLobby] §aThe game mode of Alex is now Creative.", "chat Steve /gamemode creative Alex");
        // From the console the confirmation carries no player prefix.
        assertPrints("[Alex] (game mode) SURVIVAL\n§b[UltimateLobby] §aThe game mode of Alex is now Survival.", "gamemode s Alex");
    }

    @Test
    void gameModeRefusals() {
        // Alex holds only the gamemode and self permissions, so changing Steve is refused with a
        // different message than Bob gets, since Bob holds none.
        run("join Steve", "join Alex", "op Steve", "perm Alex ultimatelobby.command.gamemode", "perm Alex ultimatelobby.command.gamemode.self");
        assertPrints("That player is not online.", "chat Steve /gamemode c Bob");
        // A capitalised Creative is rejected, while creative in lower case is accepted in the test
        // above.
        assertPrints("Unknown game mode: Creative.", "chat Steve /gamemode Creative");
        assertPrints("Usage: /gamemode <gamemode> [player]", "chat Steve /gamemode");
        // Without a target, the console has no player to change.
        assertPrints("Only a player can use this command.", "gamemode c");
        assertPrints("You do not have permission to do that.", "chat Alex /gamemode c Steve");
        assertPrints("You do not have permission to use this command.", "join Bob", "chat Bob /gamemode c");
    }

    @Test
    void pluginManagerListsAndManagesOtherPlugins() {
        // Other is a second plugin in the test server, listed with its version next to
        // UltimateLobby.
        assertPrints("Plugins: §f[UltimateLobby v1.0.0, Other v0.1]", "pluginmanager list");
        assertPrints("Disabling Other v0.1\n§b[UltimateLobby] §aDisabled Other.", "pluginmanager disable Other");
        assertPrints("That plugin is already disabled.", "pluginmanager disable Other");
        assertPrints("Enabling Other v0.1\n§b[UltimateLobby] §aEnabled Other.", "pluginmanager enable Other");
        assertPrints("That plugin is already enabled.", "pluginmanager enable Other");
        // Reload is a disable followed by an enable, as the two log lines show.
        assertPrints("Disabling Other v0.1\nEnabling Other v0.1\n§b[UltimateLobby] §aReloaded Other.", "pluginmanager reload Other");
        // Compares the combined output of both commands: each is refused because the target is the
        // plugin itself.
        assertEquals("§b[UltimateLobby] §cUltimateLobby cannot manage itself.\n§b[UltimateLobby] §cUltimateLobby cannot manage itself.",
                run("pluginmanager disable UltimateLobby", "pluginmanager reload UltimateLobby"));
        assertPrints("No plugin named Nope.", "pluginmanager enable Nope");
        assertPrints("Usage: /pluginmanager", "pluginmanager enable");
        assertPrints("You do not have permission", "join Alex", "chat Alex /pluginmanager list");
        // Once Alex is op, the same list reaches Alex as a player message.
        assertEquals("[Alex] §b[UltimateLobby] §aPlugins: §f[UltimateLobby v1.0.0, Other v0.1]", run("op Alex", "chat Alex /pluginmanager list"));
    }

    @Test
    void adminChatJoinAndLeaveWithNotices() {
        // Steve is already in admin chat before Alex joins, so both receive Alex's join notice.
        run("join Steve", "join Alex", "op Steve", "op Alex", "chat Steve /adminchat");
        String joined = run("chat Alex /adminchat");
        assertTrue(joined.startsWith("[Alex] §b[UltimateLobby] §aYou joined the admin chat."), joined);
        // Past the first line only containment is checked, so the test does not depend on the
        // order of the two notices.
        assertTrue(joined.contains("[Alex] §c[Admin] §eAlex joined the admin chat.") && joined.contains("[Steve] §c[Admin] §eAlex joined"), joined);
        // Leaving notifies only the remaining member, Steve.
        assertEquals("[Alex] §b[UltimateLobby] §cYou left the admin chat.\n[Steve] §c[Admin] §eAlex left the admin chat.", run("chat Alex /adminchat"));
    }

    @Test
    void buildTogglesWithTheModeActionBar() {
        run("join Steve", "op Steve");
        assertPrints("Build mode on.\n[Steve] (game mode) CREATIVE", "chat Steve /build");
        // Within 20 ticks of turning build mode on, the action bar lists Build among the active
        // modes.
        assertTrue(tick(20).contains("[Steve] (action bar) §f§fYour modes: §cBuild"));
        assertPrints("Build mode off.\n[Steve] (game mode) SURVIVAL", "chat Steve /build");
        // With no mode active, 20 ticks print nothing at all.
        assertEquals("", tick(20));
    }

    @Test
    void playerOnlyCommandsRefuseTheConsole() {
        // Each of these needs a player sender, and the console gets the same refusal for all five.
        for (String command : new String[]{"adminchat", "build", "setlobby", "vanish", "fly"}) {
            assertEquals("§b[UltimateLobby] §cOnly a player can use this command.", run(command));
        }
    }

    @Test
    void broadcastReachesEveryPlayerAndTheConsole() {
        run("join Steve", "join Alex");
        // &a is translated to §a after the broadcast prefix; the expected order is Steve, Alex,
        // then the console.
        assertEquals("[Steve] §6[Broadcast] §f§ahi all\n[Alex] §6[Broadcast] §f§ahi all\n§6[Broadcast] §f§ahi all", run("broadcast &ahi all"));
        assertPrints("Usage: /broadcast <message>", "broadcast");
        assertPrints("You do not have permission", "chat Alex /broadcast hi");
    }

    @Test
    void clearChatSendsBlankLinesThenTheNotice() {
        run("join Steve");
        String printed = run("clearchat");
        // Each player receives 100 blank lines before the notice, which names CONSOLE as the one
        // who cleared the chat.
        assertTrue(printed.startsWith("[Steve] \n".repeat(100) + "[Steve] §b[UltimateLobby] §aThe chat was cleared by CONSOLE."), printed);
    }

    @Test
    void flyTogglesForSelfAndOthers() {
        // Steve, as op, is flying after joining, so the first /fly turns flight off.
        run("op Steve", "join Steve", "join Alex");
        assertPrints("[Steve] (allow flight) false\n[Steve] (flying) false\n[Steve] §b[UltimateLobby] §cFlight off for Steve.", "chat Steve /fly");
        assertPrints("[Steve] (allow flight) true\n[Steve] (flying) true\n[Steve] §b[UltimateLobby] §aFlight on for Steve.", "chat Steve /fly");
        // For another player only flying is switched, not allow-flight, as the printed lines show.
        assertPrints("[Alex] (flying) false\n[Steve] §b[UltimateLobby] §cFlight off for Alex.", "chat Steve /fly Alex");
        assertPrints("That player is not online.", "chat Steve /fly Bob");
        // The plain fly permission covers only oneself, so Alex targeting Steve is refused.
        assertPrints("You do not have permission", "perm Alex ultimatelobby.command.fly", "chat Alex /fly Steve");
    }

    @Test
    void setLobbyThenSpawnEvenAfterARestart() throws Exception {
        run("op Steve", "join Steve");
        // Before any /setlobby, /spawn has no point to use.
        assertPrints("No lobby point is set yet.", "chat Steve /spawn");
        // Steve moves away after setting the point, so the next /spawn visibly teleports him back.
        run("move Steve 10 70 -5", "chat Steve /setlobby", "move Steve 100 70 100");
        assertPrints("[Steve] (teleport) world 10.0 70.0 -5.0", "chat Steve /spawn");
        // Stopping and starting shows that the lobby point survives a restart and is read back at
        // start.
        stop();
        start();
        assertPrints("[Steve] (teleport) world 10.0 70.0 -5.0", "join Steve", "move Steve 1 64 1", "chat Steve /spawn");
    }

    @Test
    void vanishHidesFromEveryOtherPlayer() {
        run("join Steve", "join Alex", "op Steve");
        // Vanish hides Steve from Alex and sends the confirmation to Steve.
        assertPrints("[Alex] (hides) Steve\n[Steve] §b[UltimateLobby] §aYou are vanished.", "chat Steve /vanish");
        // Vanish is also listed in the mode action bar.
        assertTrue(tick(20).contains("[Steve] (action bar) §f§fYour modes: §cVanish"));
        assertPrints("[Alex] (shows) Steve\n[Steve] §b[UltimateLobby] §cYou are visible again.", "chat Steve /vanish");
        assertPrints("You do not have permission", "chat Alex /vanish");
    }
}

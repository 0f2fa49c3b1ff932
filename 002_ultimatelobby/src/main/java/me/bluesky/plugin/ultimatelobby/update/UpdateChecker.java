/*
 * Asks the SpigotMC legacy update endpoint for the newest published version of resource 99926 and
 * reports a differing version to the console or to one player. getLatestVersion does the network
 * read on an asynchronous Bukkit task and passes the first token of the reply to a callback. Both
 * check variants supply that callback, compare the token with the version in the plugin
 * description, and choose wording by the language string from LangUtils. A fetched version
 * containing "urgent" that the running version does not already contain gets emergency wording;
 * any other differing version gets the ordinary notice. Nothing is shown when the versions match
 * or the reply is empty, and a failed read only logs to the console.
 */
package me.bluesky.plugin.ultimatelobby.update;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.bluesky.plugin.ultimatelobby.Main;
import me.bluesky.plugin.ultimatelobby.config.LangUtils;
import me.bluesky.plugin.ultimatelobby.utils.Message.SendMessageUtils;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class UpdateChecker {

    /**
     * Set once, when the class is first initialized, to whatever Main.getInstance returns at that
     * moment; the scheduler call and both check methods use this same reference.
     */
    static Main plugin = Main.getInstance();
    /**
     * Appended to the query string of the update request; both check methods always pass 99926,
     * the same id that appears in the download links.
     */
    private int resourceId;

    public UpdateChecker(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns at once without waiting for the network. The consumer runs later on the asynchronous
     * task's thread, not the server main thread, and only when the reply has at least one token.
     * On failure the caller gets no callback, only the console line below.
     */
    public void getLatestVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            // Try-with-resources closes the scanner and the stream even if the consumer throws,
            // because the consumer is called inside the block; a malformed URL also lands in the
            // IOException handler, since MalformedURLException extends it.
            try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource="
                    + this.resourceId).openStream();
                 Scanner scanner = new Scanner(inputStream)) {
                // An empty or whitespace-only reply makes hasNext false, so the consumer is
                // skipped and no message of any kind appears.
                if (scanner.hasNext()) {
                    // Scanner.next yields only the first whitespace-delimited token, so a reply of
                    // "2.1 beta" would reach the consumer as "2.1".
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                // If the exception carries no message, string concatenation prints the word null
                // in its place.
                SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] Cannot look for updates: " + exception.getMessage());
            }
        });
    }

    /**
     * Console variant, keyed by the configured language. Like check(Player), it says nothing when
     * the fetched version equals the running one.
     */
    public static void check(){
        // Worked case with running version "1.5": fetched "1.6-urgent" takes the emergency branch,
        // fetched "1.6" takes the ordinary notice, and fetched "1.5" prints nothing.
        new UpdateChecker(99926).getLatestVersion(version -> {
            // The urgent test uses a case-sensitive contains on the running version, so running
            // "1.6-urgent" with fetched "1.6-urgent" skips this branch and, being equal, also
            // skips the next one.
            if (!plugin.getDescription().getVersion().contains(version) && version.contains("urgent")){
                // The language setting is read again for each comparison and matched ignoring
                // case, so "english" or "ENGLISH" selects the English text.
                if (LangUtils.getConfigLangType().equalsIgnoreCase("Chinese")) {
                    SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] 一个紧急更新： " + version + "，已经发布，请尽快更新！前往https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/下载！");
                }else if (LangUtils.getConfigLangType().equalsIgnoreCase("Traditional_Chinese")){
                    SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] 一個緊急更新： " + version + "，已經發佈，請儘快更新！前往https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/下載！");
                }else if (LangUtils.getConfigLangType().equalsIgnoreCase("English")){
                    SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] An emergency update: " + version + " has been released, please update as soon as possible. Go to https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/ to download!");
                }else if (LangUtils.getConfigLangType().equalsIgnoreCase("Spanish")){
                    SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] Una actualización de emergencia: " + version + " ha sido publicada, por favor, actualice lo antes posible. ¡Ir a https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/ para descargar!");
                }else {
                    // An unrecognized language still reaches this branch on an urgent release, but
                    // it prints the ordinary English notice with the red prefix instead of
                    // emergency wording.
                    SendMessageUtils.SendMessageToConsole("§c[UltimateLobby] A new version of the plugin is available: " + version + ", you are using: " + plugin.getDescription().getVersion() + ". Please go to https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/ to download the latest version!");
                }
            }else if (!plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
                if (LangUtils.getConfigLangType().equalsIgnoreCase("Chinese")) {
                    SendMessageUtils.SendMessageToConsole("§b[UltimateLobby] 有一个新的版本可用：" + version + "，你正在使用: " + plugin.getDescription().getVersion() + "。请前往https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/下载最新版！");
                } else if (LangUtils.getConfigLangType().equalsIgnoreCase("Traditional_Chinese")){
                    SendMessageUtils.SendMessageToConsole("§b[UltimateLobby] 有一個新的版本可用：" + version + "，你正在使用: " + plugin.getDescription().getVersion() + "。請前往https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/下載最新版！");
                } else if (LangUtils.getConfigLangType().equalsIgnoreCase("English")){
                    SendMessageUtils.SendMessageToConsole("§b[UltimateLobby] A new version of the plugin is available: " + version + ", you are using: " + plugin.getDescription().getVersion() + ". Please go to https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/ to download the latest version!");
                }else if (LangUtils.getConfigLangType().equalsIgnoreCase("Spanish")){
                    SendMessageUtils.SendMessageToConsole("§b[UltimateLobby] Una nueva versión del plugin está disponible: " + version + ", estás utilizando: " + plugin.getDescription().getVersion() + ". ¡Por favor, vaya a  https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/ para descargar la última versión!");
                }else {
                    SendMessageUtils.SendMessageToConsole("§b[UltimateLobby] A new version of the plugin is available: " + version + ", you are using: " + plugin.getDescription().getVersion() + ". Please go to https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/ to download the latest version!");
                }
            }
        });
    }

    /**
     * Sends one player a clickable chat component. Unlike the console variant, it tests equality
     * first and then decides urgency inside each language branch, so the wording check is repeated
     * per language.
     */
    public static void check(Player player){
        new UpdateChecker(99926).getLatestVersion(version -> {
            if (!plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
                if (LangUtils.getConfigLangType().equalsIgnoreCase("Chinese")) {
                    TextComponent message;
                    TextComponent link;
                    TextComponent suffix;
                    // Urgent releases get a red message and a dark red bold link; otherwise the
                    // message is aqua and the link gold bold. Each branch builds the same three
                    // parts: message, link and suffix.
                    if (!plugin.getDescription().getVersion().contains(version) && version.contains("urgent")) {
                        message = new TextComponent("§c[UltimateLobby] 一个紧急更新：" + version + " 已经发布，请尽快更新！");
                        link = new TextComponent("§4§l点击这里");
                        suffix = new TextComponent("§c 前往SpigotMC页面。");
                    } else {
                        message = new TextComponent("§b[UltimateLobby] 有一个新的版本可用：" + version + "，你正在使用: " + plugin.getDescription().getVersion() + "。");
                        link = new TextComponent("§6§l点击这里");
                        suffix = new TextComponent("§b 下载最新版。");
                    }
                    // Only the link part carries the click and hover events, so clicking the
                    // surrounding text does nothing; the click opens the resource page in the
                    // player's client, and hovering shows a yellow hint.
                    link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/"));
                    link.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§e点击前往SpigotMC页面。").create()));
                    // Order matters: addExtra appends children, so the chat line reads message,
                    // then link, then suffix. Each child inherits the parent's formatting except
                    // where its own colour codes override it.
                    message.addExtra(link);
                    message.addExtra(suffix);
                    SendMessageUtils.SendJsonMessageToPlayer(player, message);
                } else if (LangUtils.getConfigLangType().equalsIgnoreCase("Traditional_Chinese")) {
                        TextComponent message;
                        TextComponent link;
                        TextComponent suffix;
                        // Same structure as the Chinese branch, differing only in its text.
                        if (!plugin.getDescription().getVersion().contains(version) && version.contains("urgent")) {
                            message = new TextComponent("§c[UltimateLobby] 一個緊急更新：" + version + " 已經發佈，請儘快更新！");
                            link = new TextComponent("§4§l點擊這裏");
                            suffix = new TextComponent("§c 前往SpigotMC頁面。");
                        } else {
                            message = new TextComponent("§b[UltimateLobby] 有一個新版本可用： " + version + "，你正在使用：" + plugin.getDescription().getVersion() + "。");
                            link = new TextComponent("§6§l點擊這裏");
                            suffix = new TextComponent("§b 下載最新版。");
                        }
                    link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/"));
                    link.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§e點擊前往SpigotMC頁面。").create()));
                    message.addExtra(link);
                    message.addExtra(suffix);
                    SendMessageUtils.SendJsonMessageToPlayer(player, message);
                } else if (LangUtils.getConfigLangType().equalsIgnoreCase("English")) {
                    TextComponent message;
                    TextComponent link;
                    TextComponent suffix;
                    // Same urgency test as in the other branches; only the English wording and the
                    // English hover hint differ.
                    if (!plugin.getDescription().getVersion().contains(version) && version.contains("urgent")) {
                        message = new TextComponent("§c[UltimateLobby] An emergency update: " + version + " has been released, please update as soon as possible. ");
                        link = new TextComponent("§4§lClick here");
                        suffix = new TextComponent("§c to go to the SpigotMC page.");
                    } else {
                        message = new TextComponent("§b[UltimateLobby] A new version of the plugin is available: " + version + ", you are using: " + plugin.getDescription().getVersion() + ". ");
                        link = new TextComponent("§6§lClick here");
                        suffix = new TextComponent("§b to download.");
                    }
                    link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/"));
                    link.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§eClick to go to SpigotMC page.").create()));
                    message.addExtra(link);
                    message.addExtra(suffix);
                    SendMessageUtils.SendJsonMessageToPlayer(player, message);
                } else if (LangUtils.getConfigLangType().equalsIgnoreCase("Spanish")) {
                    TextComponent message;
                    TextComponent link;
                    TextComponent suffix;
                    if (!plugin.getDescription().getVersion().contains(version) && version.contains("urgent")) {
                        message = new TextComponent("§c[UltimateLobby] Una actualización de emergencia: " + version + " ha sido publicada, por favor, actualice lo antes posible. ");
                        link = new TextComponent("§4§lClic aquí");
                        suffix = new TextComponent("§c para ir a la página de SpigotMC.");
                    } else {
                        message = new TextComponent("§b[UltimateLobby] Una nueva versión del plugin está disponible: " + version + ", estás utilizando: " + plugin.getDescription().getVersion() + ". ");
                        link = new TextComponent("§6§lClic aquí");
                        suffix = new TextComponent("§b para descargar.");
                    }
                    link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/"));
                    link.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§eClick to go to SpigotMC page.").create()));
                    message.addExtra(link);
                    message.addExtra(suffix);
                    SendMessageUtils.SendJsonMessageToPlayer(player, message);
                } else {
                    // Fallback for any unrecognized language setting: the English texts are used.
                    TextComponent message;
                    TextComponent link;
                    TextComponent suffix;
                    if (!plugin.getDescription().getVersion().contains(version) && version.contains("urgent")) {
                        message = new TextComponent("§c[UltimateLobby] An emergency update: " + version + " has been released, please update as soon as possible. ");
                        link = new TextComponent("§4§lClick here");
                        suffix = new TextComponent("§c to go to the SpigotMC page.");
                    } else {
                        message = new TextComponent("§b[UltimateLobby] A new version of the plugin is available: " + version + ", you are using: " + plugin.getDescription().getVersion() + ". ");
                        link = new TextComponent("§6§lClick here");
                        suffix = new TextComponent("§b to download.");
                    }
                    link.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/ultimatelobby-professional-lobby-integrated-management.99926/"));
                    link.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§eClick to go to SpigotMC page.").create()));
                    message.addExtra(link);
                    message.addExtra(suffix);
                    SendMessageUtils.SendJsonMessageToPlayer(player, message);
                    // Called after the notice, and only in this fallback branch, so it runs only
                    // when the versions differ and the language was not recognized.
                    LangUtils.SendLangErrorMessage();
                }
            }
        });
    }

}

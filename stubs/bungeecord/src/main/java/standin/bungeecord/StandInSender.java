// Stand-in for the BungeeCord proxy: the console or a player, answering the CommandSender and ProxiedPlayer members that plug-ins call.
package standin.bungeecord;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.Callback;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.Server;

class StandInSender implements InvocationHandler {
    private final StandInProxy proxy;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private ServerInfo server; // null for the console

    StandInSender(StandInProxy proxy, String name, ServerInfo server) {
        this.proxy = proxy;
        this.name = name;
        this.server = server;
    }

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, this));
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "getName", "getDisplayName", "toString": return name;
            case "equals": return self == args[0];
            case "hashCode": return System.identityHashCode(self);
            case "getUniqueId": return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            case "sendMessage", "sendMessages":
                for (String line : text(args[args.length - 1]).split("\n")) proxy.print(server == null ? line : "[" + name + "] " + line);
                return null;
            case "hasPermission": return server == null || permissions.contains(args[0]);
            case "setPermission":
                if ((Boolean) args[1]) permissions.add((String) args[0]); else permissions.remove(args[0]);
                return null;
            case "getPermissions": return Collections.unmodifiableSet(permissions);
            case "isConnected": return true;
            case "getServer":
                ServerInfo info = server;
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Server.class}, (s, m, a) -> switch (m.getName()) {
                    case "getInfo" -> info;
                    case "toString" -> info.getName();
                    default -> throw new UnsupportedOperationException(m.getName());
                });
            case "connect":
                if (args[0] == null) throw new NullPointerException("target");
                server = (ServerInfo) args[0];
                proxy.print(name + " -> " + server.getName());
                // BungeeCord calls this callback only after a real connection attempt ends,
                // possibly with false; here the switch happens at once and success is always
                // reported.
                if (args.length > 1) ((Callback<Boolean>) args[1]).done(true, null); // the connect has ended well
                return null;
            default: throw new UnsupportedOperationException(method.getName());
        }
    }

    private static String text(Object message) {
        if (message instanceof BaseComponent component) return component.toPlainText();
        if (message instanceof BaseComponent[] components) return BaseComponent.toPlainText(components);
        if (message instanceof String[] lines) return ChatColor.stripColor(String.join("\n", Arrays.asList(lines)));
        return ChatColor.stripColor(String.valueOf(message));
    }
}

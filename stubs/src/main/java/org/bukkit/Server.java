// Stand-in for the Bukkit server: its players, and the host's part of starting a plug-in.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<Player> players = new ArrayList<>();
    private YamlConfiguration description;
    private JavaPlugin plugin;

    public Server(String... players) {
        for (String player : players) {
            String[] fields = player.split(":", 3);
            this.players.add(new Player(fields[0], fields[1], List.of(fields[2].split(","))));
        }
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Does nothing in this stub, so registered listeners never receive events, unlike Bukkit,
     * which delivers events to them.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {}

    public void load(File pluginsFolder) throws ReflectiveOperationException {
        description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getString("name")));
        plugin.onEnable();
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        // The onCommand result is dropped here, unlike Bukkit, which sends the command's usage
        // text when it returns false.
        if (description.contains("commands." + words[0]))
            plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        else
            sender.sendMessage("Unknown command");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        server.load(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; )
            server.dispatch(System.out::println, line);
    }
}

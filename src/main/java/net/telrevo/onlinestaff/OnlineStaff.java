/*
 * Bukkit plugin that answers the staff command by sending each configured list line, filling group
 * placeholders with the online players who hold that group's permission. Settings load into shared
 * fields at enable and again on the reload subcommand. onCommand reads those fields, so loadConfig
 * must run before any listing.
 */
package net.telrevo.onlinestaff;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class OnlineStaff extends JavaPlugin implements Listener {
    private boolean useDisplayName, useCommas;
    private String listIndent;

    private List<String> listFormat = new ArrayList<>();
    /**
     * Maps each group name (the text after % in a list line) to the permission node that marks its
     * members.
     */
    private Map<String, String> staff = new HashMap<>();

    @SuppressWarnings("Convert2streamapi")
    @Override
    public void onEnable() {
        loadConfig();
        getServer().getPluginManager().registerEvents(this, this);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("staff")) {

            //Reload Command
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                // reloadConfig re-reads the file first, so loadConfig then copies the fresh values
                // rather than the cached ones.
                reloadConfig();
                loadConfig();
                sender.sendMessage(ChatColor.GREEN + "Configurations reloaded");
                return true;
            }

            // Lines without any % are sent as plain text, so headers and footers pass straight
            // through.
            for (String format : listFormat) {

                //if there is no group in this format
                if (!format.contains("%")) {
                    sender.sendMessage(format);
                    continue;
                }

                // A group matches by substring, so a line naming two groups is handled once per
                // group. In comma mode each group sends its own copy of the line.
                staff.keySet().stream()
                        .filter(group -> format.contains("%" + group))
                        .forEach(group -> {

                            //Create a list of names from the staff permission
                            List<String> names = getServer().getOnlinePlayers().stream()
                                    //If a staff is OP, they show on every staff permission, so we have to exclude them
                                    .filter(p -> !p.isOp() && p.hasPermission(staff.get(group)))
                                    .map(p -> useDisplayName ? p.getDisplayName() : p.getName())
                                    .collect(Collectors.toList());

                            //Join the entire list together separated by commas
                            if (useCommas) {
                                StringBuilder sb = new StringBuilder();
                                ListIterator<String> i = names.listIterator();
                                while (i.hasNext()) {
                                    int index = i.nextIndex();
                                    // Only the last name goes without a separator. For [A, B, C],
                                    // indices 0 and 1 add ", ", giving "A, B, C". With no players
                                    // the placeholder becomes an empty string.
                                    if (index < names.size()-1)
                                        sb.append(i.next()).append(", ");
                                    else
                                        sb.append(i.next());
                                }
                                sender.sendMessage(format.replace("%" + group, sb.toString()));
                            }
                            //Show each name on a new line
                            else {
                                // In this mode the list line itself is never sent, only one
                                // indented line per player.
                                for (String name : names) {
                                    sender.sendMessage(listIndent + name);
                                }
                            }
                        });
            }
            return true;
        }

        // Returning false for other commands lets Bukkit show its usage message.
        return false;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void loadConfig() {
        //create config if it doesn't already exist
        File configFile = new File(getDataFolder(), "config.yml");
        if (!configFile.exists())
            saveDefaultConfig();

        useDisplayName = getConfig().getBoolean("UseDisplayName");

        // Both collections are cleared before refilling, so a reload replaces entries instead of
        // adding duplicates.
        listFormat.clear();
        listFormat.addAll(getConfig().getStringList("ListFormat").stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList()));
        useCommas = getConfig().getBoolean("GroupFormat.UseCommas");
        listIndent = getConfig().getString("GroupFormat.ListIndent");

        staff.clear();
        // Only the direct keys under Staff are read. Each one becomes a group whose value is its
        // permission node.
        for (String s : getConfig().getConfigurationSection("Staff").getKeys(false))
            staff.put(s, getConfig().getString("Staff." + s));
    }
}

// Stand-in for Bukkit's ChatColor: GREEN, and '&'-style colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GREEN;

    @Override
    public String toString() {
        return "\u00a7a";
    }

    public static String translateAlternateColorCodes(char code, String text) {
        // Unlike Bukkit, the following letter keeps its case.
        return text.replaceAll(Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}

// Stand-in for Bukkit's Command: the command's name.
package org.bukkit.command;

public record Command(String getName) {}

// Stand-in for Bukkit's Listener: a marker for event listeners.
package org.bukkit.event;

public interface Listener {}

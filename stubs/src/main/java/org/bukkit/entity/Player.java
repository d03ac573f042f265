// Stand-in for Bukkit's Player: an operator ("op") holds every permission.
package org.bukkit.entity;

import java.util.List;

public record Player(String getName, String getDisplayName, List<String> permissions) {
    public boolean isOp() {
        return permissions.contains("op");
    }

    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }
}

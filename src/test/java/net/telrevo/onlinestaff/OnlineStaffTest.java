/*
 * Runs the plugin end to end on the stub Server: loads it into a temporary plugins folder, checks
 * the staff listing, then edits the saved config.yml and checks that staff reload changes the next
 * listing.
 */
package net.telrevo.onlinestaff;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OnlineStaffTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    @Test
    public void staffListsGroupsAndReloadReadsEditedConfig() throws Exception {
        // Each argument is name:display name:comma-separated permissions; cat holds op and dan
        // nothing, and neither appears in the expected listing.
        Server server = new Server("ann:Ann:staff.admin", "bob:Bob:staff.moderator,staff.admin", "cat:Cat:op", "dan:Dan:");
        server.load(plugins.getRoot());
        List<String> sent = new ArrayList<>();
        server.dispatch(sent::add, "staff");
        assertEquals(List.of("\u00a76Online staff", "\u00a7cAdmins:", "\u00a7cann, bob", "\u00a79Moderators:", "\u00a79bob"), sent);

        Path config = plugins.getRoot().toPath().resolve("OnlineStaff/config.yml");
        // These exact default lines must be in the saved file, or replace changes nothing and the
        // last assertion fails.
        Files.writeString(config, Files.readString(config)
                .replace("UseDisplayName: false", "UseDisplayName: true").replace("UseCommas: true", "UseCommas: false"));
        sent.clear();
        server.dispatch(sent::add, "staff reload");
        server.dispatch(sent::add, "staff");
        assertEquals(List.of(ChatColor.GREEN + "Configurations reloaded", "\u00a76Online staff", "\u00a7cAdmins:",
                "  - Ann", "  - Bob", "\u00a79Moderators:", "  - Bob"), sent);
    }
}

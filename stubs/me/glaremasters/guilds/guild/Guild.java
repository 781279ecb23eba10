// Stand-in for the Guilds plugin's guild.
package me.glaremasters.guilds.guild;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Guild {
    /**
     * Holds Players directly; the Guilds plugin stores GuildMember entries.
     */
    public final List<Player> members = new ArrayList<>();
    public final List<Guild> allies = new ArrayList<>();
    private final int level;

    public Guild(int level) {
        this.level = level;
    }

    public Tier getTier() {
        return () -> level;
    }

    public List<Player> getOnlineMembers() {
        return members.stream().filter(Player::isOnline).toList();
    }

    public interface Tier {
        int getLevel();
    }
}

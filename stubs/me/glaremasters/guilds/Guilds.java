// Stand-in for the Guilds plugin's API.
package me.glaremasters.guilds;

import java.util.ArrayList;
import java.util.List;

import me.glaremasters.guilds.guild.Guild;

import org.bukkit.entity.Player;

public class Guilds {
    private static final Guilds API = new Guilds();
    public final List<Guild> guilds = new ArrayList<>();

    public static Guilds getApi() {
        return API;
    }

    public Guild getGuild(Player player) {
        return guilds.stream().filter(guild -> guild.members.contains(player)).findFirst().orElse(null);
    }

    /**
     * Returns itself; the Guilds plugin hands back a separate GuildHandler.
     */
    public Guilds getGuildHandler() {
        return this;
    }

    public boolean isAlly(Guild guild, Guild other) {
        return guild.allies.contains(other);
    }
}

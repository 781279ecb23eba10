// Plays the host: starts the core and the plugin, asks relations, refreshes players.
package example;

import com.jalratra.AbstractRPGCore.AbstractCore;
import com.jalratra.AbstractRPGCore.Entity.LivingEntity;
import com.jalratra.AbstractRPGCore.Entity.PlayerEntity;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.SkillModuleV4;
import com.jalratra.AbstractRPGCore.Util.Attribute.Container.ModifierExpiration;
import com.jalratra.craftrpgcore.CraftWrapper.Entity.CraftEntityHandle;
import com.jalratra.rpgcoreguilds.RPGCoreGuilds;

import me.glaremasters.guilds.Guilds;
import me.glaremasters.guilds.guild.Guild;

import org.bukkit.entity.Player;

public class Example {
    public static AbstractCore start(String folder) {
        AbstractCore core = new AbstractCore(folder);
        new RPGCoreGuilds().onEnable();
        core.getModule(SkillModuleV4.class, true).init();
        return core;
    }

    public static PlayerEntity player(boolean online) {
        return new PlayerEntity(new CraftEntityHandle((Player) () -> online));
    }

    public static Guild guild(int tier, PlayerEntity... members) {
        Guild guild = new Guild(tier);
        for (PlayerEntity member : members) guild.members.add((Player) member.getHandle().getHandle());
        Guilds.getApi().guilds.add(guild);
        return guild;
    }

    public static Object buffs(AbstractCore core, LivingEntity<?> entity) {
        core.refresh(entity);
        return entity.getTemporaryValue("GLARE_GUILD_TAG", new ModifierExpiration());
    }

    public static LivingEntity<?>[] scene() {
        PlayerEntity ann = player(true), bob = player(true), cat = player(true), dan = player(true), eve = player(true);
        guild(4, ann, bob).allies.add(guild(2, cat));
        guild(0, dan, player(false));
        return new LivingEntity<?>[] {ann, bob, cat, dan, eve, new LivingEntity<>("zombie")};
    }

    public static void main(String[] args) {
        AbstractCore core = start("stubs/example");
        LivingEntity<?>[] entities = scene();
        for (int i = 0; i < entities.length; i++) {
            System.out.println("ann bob cat dan eve zombie".split(" ")[i] + ": friendly to ann " + core.getFriendlyRelation().isMatching(entities[0], entities[i])
                    + ", hostile " + core.getHostileRelation().isMatching(entities[0], entities[i]) + ", buffs " + buffs(core, entities[i]));
        }
    }
}

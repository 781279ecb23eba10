/*
 * Runs the guild module on a scripted world: a core with settings from stubs/example, guilds from
 * scene(), then relation queries and buff refreshes. JUnit makes a new instance for each test, but
 * the static guild list behind Guilds.getApi() is shared and grows; fresh player objects keep its
 * lookups apart.
 */
package com.jalratra.rpgcoreguilds;

import static example.Example.buffs;
import static example.Example.scene;
import static example.Example.start;
import static org.junit.Assert.assertEquals;

import com.jalratra.AbstractRPGCore.AbstractCore;
import com.jalratra.AbstractRPGCore.Entity.LivingEntity;

import me.glaremasters.guilds.Guilds;

import org.junit.Test;

public class RPGCoreGuildsTest {
    private final AbstractCore core = start("stubs/example");
    private final RPGCoreGuilds.GlareGuilds module = core.getModule(RPGCoreGuilds.GlareGuilds.class, true);
    /**
     * Ann, bob (tier 4), cat (allied guild, tier 2), dan (tier 0, one mate offline), eve (no
     * guild), then a non-player; index 0 is ann.
     */
    private final LivingEntity<?>[] entities = scene();

    @Test
    public void guildMatesAndAlliesAreFriendlyAndOtherGuildsHostile() {
        String answers = "";
        for (LivingEntity<?> other : entities) {
            answers += core.getFriendlyRelation().isMatching(entities[0], other) + "/" + core.getHostileRelation().isMatching(entities[0], other) + " ";
        }
        assertEquals("true/false true/false true/false false/true false/false false/false ", answers);
    }

    @Test
    public void settingsFillTheBucketsAndSkipBehavioursWithoutKeys() {
        // The -1 bucket exists but holds nothing.
        assertEquals("[-1, 0, 3][-1, 2][]", "" + module.guildBuffByTier.keySet() + module.guildBuffByOnlineMember.keySet() + module.guildBuffByTier.get(-1));
        assertEquals("[-1]", "" + start("src").getModule(RPGCoreGuilds.GlareGuilds.class, true).guildBuffByTier.keySet());
    }

    @Test
    public void refreshAppliesTheFloorBucketsAndExpiresTheLastOnes() {
        String answers = "";
        for (LivingEntity<?> entity : entities) answers += buffs(core, entity);
        Guilds.getApi().guilds.clear();
        // The last two entries show ann's earlier buffs gone once the guilds are cleared, and no
        // messages sent.
        assertEquals("[strength, speed][strength, speed][regeneration][regeneration][][][][]", answers + buffs(core, entities[0]) + core.messages);
    }

    @Test
    public void refreshFailureIsReportedWithoutThrowing() {
        module.guildBuffByTier.clear();
        buffs(core, entities[0]);
        // Clearing removes the -1 bucket too, so the refresh fails; 26 characters is exactly
        // "ERROR " plus the text.
        assertEquals("ERROR Something went wrong", core.messages.get(0).substring(0, 26));
    }
}

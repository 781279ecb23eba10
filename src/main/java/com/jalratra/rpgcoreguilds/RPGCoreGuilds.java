/*
 * Links guild membership from the Guilds API into the core in two ways: it decides whether two
 * players count as friendly or hostile, and it grants configured skill behaviours to players as
 * guild buffs. On enable, the plugin registers an inner module whose constructor adds both
 * relation checks. The constructor also asks the skill module to load each configured guild skill
 * and sort its behaviours into two maps, keyed by the guild tier or online member count that
 * unlocks them. On each entity refresh, onRefresh expires the buffs stored on the player, picks
 * new ones from both maps and stores the new expiration tag for the next refresh.
 */
package com.jalratra.rpgcoreguilds;

import com.jalratra.AbstractRPGCore.AbstractCore;
import com.jalratra.AbstractRPGCore.AbstractModule;
import com.jalratra.AbstractRPGCore.Entity.EntityExpandingModule;
import com.jalratra.AbstractRPGCore.Entity.LivingEntity;
import com.jalratra.AbstractRPGCore.Entity.PlayerEntity;
import com.jalratra.AbstractRPGCore.Module.Item.AbstractItemProxy;
import com.jalratra.AbstractRPGCore.Module.Item.Equipment.EquipmentWrapper;
import com.jalratra.AbstractRPGCore.Module.Item.Expansion.Container.SkillData;
import com.jalratra.AbstractRPGCore.Module.Relationship.RelationshipCheck;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.Behaviour.SimpleBehaviour;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.Behaviour.SimpleBehaviourHandler;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.SkillModuleV4;
import com.jalratra.AbstractRPGCore.Util.Attribute.Container.ModifierExpiration;
import com.jalratra.AbstractRPGCore.Util.Enum.Message;
import com.jalratra.craftrpgcore.CraftRPGCore;
import com.jalratra.craftrpgcore.CraftWrapper.Entity.CraftEntityHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import me.glaremasters.guilds.Guilds;
import me.glaremasters.guilds.guild.Guild;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class RPGCoreGuilds extends JavaPlugin {
    @Override
    public void onEnable() {
        // All hooking happens in the module's constructor, so registering this one instance is all
        // the plugin needs.
        AbstractCore.inst().registerModule(new GlareGuilds(CraftRPGCore.inst().getInternalCore()));
    }

    @Override
    public void onDisable() {
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the plugin that created it.
     */
    public class GlareGuilds extends AbstractModule implements EntityExpandingModule {

        /**
         * Each key is a threshold. onRefresh takes only the floor entry, so a guild gets just one
         * list, the one at the largest key not above its tier. With entries at 2 and 5, tier 4
         * gets the list at 2 and tier 7 only the list at 5, so the lists do not add up.
         */
        public NavigableMap<Integer, List<SimpleBehaviour>> guildBuffByTier = new TreeMap<>();
        /**
         * Works like the tier map but is keyed by the count of online guild members.
         */
        public NavigableMap<Integer, List<SimpleBehaviour>> guildBuffByOnlineMember = new TreeMap<>();

        public GlareGuilds(AbstractCore core) {
            super(core);

            // register the allied check
            CraftRPGCore.inst().getInternalCore().getFriendlyRelation().addNewRelationCheck(new RelationshipCheck() {
                @Override
                public boolean isMatchingRelation(LivingEntity<?> asking, LivingEntity<?> target) {
                    // Only pairs of players are checked; any other entity pair falls through to
                    // false.
                    if (asking instanceof PlayerEntity && target instanceof PlayerEntity) {
                        Player attacker = (Player) ((CraftEntityHandle) asking.getHandle()).getHandle();
                        Player defender = (Player) ((CraftEntityHandle)target.getHandle()).getHandle();

                        Guild gA = Guilds.getApi().getGuild(attacker);
                        Guild gB = Guilds.getApi().getGuild(defender);

                        // A player without a guild is never friendly by this check.
                        if (gA == null || gB == null) return false;

                        // Guild objects are compared by identity: the same guild or an allied
                        // guild counts as friendly.
                        return (gA == gB) || Guilds.getApi().getGuildHandler().isAlly(gA, gB);
                    }

                    return false;
                }
            });

            // register the hostile check
            CraftRPGCore.inst().getInternalCore().getHostileRelation().addNewRelationCheck(new RelationshipCheck() {
                @Override
                public boolean isMatchingRelation(LivingEntity<?> asking, LivingEntity<?> target) {
                    if (asking instanceof PlayerEntity && target instanceof PlayerEntity) {
                        Player attacker = (Player) ((CraftEntityHandle) asking.getHandle()).getHandle();
                        Player defender = (Player) ((CraftEntityHandle)target.getHandle()).getHandle();

                        Guild gA = Guilds.getApi().getGuild(attacker);
                        Guild gB = Guilds.getApi().getGuild(defender);

                        // A player without a guild is not hostile either, so two guildless players
                        // are neither friendly nor hostile here.
                        if (gA == null || gB == null) return false;

                        // When both players have a guild, this is the exact complement of the
                        // friendly check.
                        return gA != gB && !Guilds.getApi().getGuildHandler().isAlly(gA, gB);
                    }

                    return false;
                }
            });

            // The -1 keys are sentinels, so floorEntry finds an empty list for any value of at
            // least -1. Tier 0 with no configured key at 0 therefore gets the empty list and no
            // null.
            this.guildBuffByTier.put(-1, new ArrayList<>());
            this.guildBuffByOnlineMember.put(-1, new ArrayList<>());
            if (getConfig().isSet("guild-skills")) {
                SkillModuleV4 skillModuleV4 = getHandle().getModule(SkillModuleV4.class, true);

                for (String id : getConfig().getKeys("guild-skills")) {
                    // One callback is queued for each configured skill id, and the buff maps are
                    // only filled when these callbacks run.
                    skillModuleV4.afterInit(() -> {
                        skillModuleV4.registerSkillInstanceFrom(getConfig().getFile(), getConfig().getConfiguration("guild-skills." + id), getHandle())
                                .ifPresent(skill -> {
                                   skill.getBehaviours().forEach((s, simpleBehaviour) -> {
                                       // The -1 default means "not unlocked this way". A behaviour
                                       // with both settings goes into both maps and can be granted
                                       // twice.
                                       int unlockAtTier = simpleBehaviour.getConfig().getInt("unlock-at-tier", -1);
                                       int unlockOnline = simpleBehaviour.getConfig().getInt("unlock-at-online", -1);

                                       if (unlockAtTier >= 0) {
                                           this.guildBuffByTier.computeIfAbsent(unlockAtTier, (x) -> new ArrayList<>()).add(simpleBehaviour);
                                       }

                                       if (unlockOnline >= 0) {
                                           this.guildBuffByOnlineMember.computeIfAbsent(unlockOnline, (x) -> new ArrayList<>()).add(simpleBehaviour);
                                       }
                                   });
                                });
                    });
                }
            }
        }

        @Override
        public AbstractModule getModule() {
            return this;
        }

        @Override
        public void onRefresh(LivingEntity<?> livingEntity, EquipmentWrapper equipmentWrapper, Collection<AbstractItemProxy<?>> collection) {
            try {
                if (!(livingEntity instanceof PlayerEntity))
                    return;

                Player player = (Player) ((CraftEntityHandle) livingEntity.getHandle()).getHandle();
                Guild guild = Guilds.getApi().getGuild(player);
                // expire previous buff
                ModifierExpiration guildBuff = (ModifierExpiration) livingEntity.getTemporaryValue("GLARE_GUILD_TAG", new ModifierExpiration());
                guildBuff.expire(livingEntity);

                // With no guild, no new tag is stored and the player is left without buffs.
                if (guild != null) {
                    // discover new state to apply
                    ModifierExpiration nextTag = new ModifierExpiration();
                    List<SimpleBehaviour> buffs = new ArrayList<>();
                    // If the tier is 3 and the keys are -1, 2 and 5, the behaviours at key 2 are
                    // added.
                    buffs.addAll(guildBuffByTier.floorEntry(guild.getTier().getLevel()).getValue());
                    buffs.addAll(guildBuffByOnlineMember.floorEntry(guild.getOnlineMembers().size()).getValue());

                    // apply all buffs which match the owners conditions
                    buffs.forEach(granting -> {
                        // Each behaviour is wrapped as owned under its skill's id, so the handler
                        // can apply it without the player owning the skill.
                        SimpleBehaviour.OwnedSimpleBehaviour ownedBehaviour = granting.asOwned(new SkillData(granting.getSkill().getId(), 1, 1L), 0, 0);
                        // nextTag is passed to each updateBehaviour call so it collects what is
                        // applied, and it is stored afterwards so the next refresh can expire it.
                        SimpleBehaviourHandler.LinkTag linkTag = new SimpleBehaviourHandler.LinkTag(null);

                        // activate the behaviour
                        livingEntity.getBehaviourHandler().updateBehaviour(livingEntity, linkTag, null, ownedBehaviour, nextTag, new HashMap<>(), new HashMap<>(), 1, 0, 0, true);
                    });

                    // apply the guild state which was calculated
                    livingEntity.setTemporaryValue("GLARE_GUILD_TAG", nextTag);
                }
            }
            catch (Exception exception) {
                // Any failure is caught, so one bad buff does not break the refresh. The stack
                // trace is printed only while the core is debugging.
                AbstractCore.inst().sendMessage(Message.ERROR, "Something went wrong while applying guild buffs to " + livingEntity);
                if (getHandle().isDebugging()) {
                    exception.printStackTrace();
                }
            }
        }

    }

}

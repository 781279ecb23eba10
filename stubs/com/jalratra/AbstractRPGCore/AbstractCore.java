// Stand-in for the RPG core: modules, relations, refreshes.
package com.jalratra.AbstractRPGCore;

import com.jalratra.AbstractRPGCore.Entity.EntityExpandingModule;
import com.jalratra.AbstractRPGCore.Entity.LivingEntity;
import com.jalratra.AbstractRPGCore.Module.Relationship.RelationshipCheck;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.SkillModuleV4;
import com.jalratra.AbstractRPGCore.Util.Enum.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AbstractCore {
    private static AbstractCore instance;
    public final File folder;
    public final List<String> messages = new ArrayList<>();
    public boolean debugging;
    private final List<AbstractModule> modules = new ArrayList<>();
    private final Relationship friendly = new Relationship(), hostile = new Relationship();

    public AbstractCore(String folder) {
        this.folder = new File(folder);
        instance = this;
        registerModule(new SkillModuleV4(this));
    }

    public static AbstractCore inst() {
        return instance;
    }

    public void registerModule(AbstractModule module) {
        modules.add(module);
    }

    public <T> T getModule(Class<T> type, boolean required) {
        return modules.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    public Relationship getFriendlyRelation() {
        return friendly;
    }

    public Relationship getHostileRelation() {
        return hostile;
    }

    public void sendMessage(Message type, String text) {
        messages.add(type + " " + text);
        System.out.println(type + " " + text);
    }

    public boolean isDebugging() {
        return debugging;
    }

    public void refresh(LivingEntity<?> entity) {
        for (AbstractModule module : modules) {
            if (module instanceof EntityExpandingModule expanding) expanding.onRefresh(entity, null, null);
        }
    }

    public static class Relationship extends ArrayList<RelationshipCheck> {
        public void addNewRelationCheck(RelationshipCheck check) {
            add(check);
        }

        public boolean isMatching(LivingEntity<?> asking, LivingEntity<?> target) {
            return stream().anyMatch(check -> check.isMatchingRelation(asking, target));
        }
    }
}

// Stand-in for the RPG core's skill module.
package com.jalratra.AbstractRPGCore.Module.SkillsV4;

import com.jalratra.AbstractRPGCore.AbstractCore;
import com.jalratra.AbstractRPGCore.AbstractModule;
import com.jalratra.AbstractRPGCore.AbstractModule.Configuration;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.Behaviour.SimpleBehaviour;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class SkillModuleV4 extends AbstractModule {
    private List<Runnable> pending = new ArrayList<>();

    public SkillModuleV4(AbstractCore core) {
        super(core);
    }

    public void init() {
        pending.forEach(Runnable::run);
        pending = null;
    }

    public void afterInit(Runnable task) {
        if (pending == null) task.run();
        else pending.add(task);
    }

    public Optional<Skill> registerSkillInstanceFrom(File file, Configuration section, AbstractCore core) {
        if (!section.isSet("behaviours")) return Optional.empty();
        Skill skill = new Skill(section.name);
        for (String key : section.getKeys("behaviours")) {
            skill.put(key, new SimpleBehaviour(section.getConfiguration("behaviours." + key), skill));
        }
        return Optional.of(skill);
    }

    public static class Skill extends LinkedHashMap<String, SimpleBehaviour> {
        private final String id;

        public Skill(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public Map<String, SimpleBehaviour> getBehaviours() {
            return this;
        }
    }
}

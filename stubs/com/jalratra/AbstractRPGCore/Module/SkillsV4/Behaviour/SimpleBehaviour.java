// Stand-in for the RPG core's behaviour.
package com.jalratra.AbstractRPGCore.Module.SkillsV4.Behaviour;

import com.jalratra.AbstractRPGCore.AbstractModule.Configuration;
import com.jalratra.AbstractRPGCore.Module.Item.Expansion.Container.SkillData;
import com.jalratra.AbstractRPGCore.Module.SkillsV4.SkillModuleV4.Skill;

public class SimpleBehaviour {
    private final Configuration config;
    private final Skill skill;

    public SimpleBehaviour(Configuration config, Skill skill) {
        this.config = config;
        this.skill = skill;
    }

    public Configuration getConfig() {
        return config;
    }

    public Skill getSkill() {
        return skill;
    }

    public OwnedSimpleBehaviour asOwned(SkillData data, int slot, int index) {
        return new OwnedSimpleBehaviour();
    }

    public class OwnedSimpleBehaviour {
        @Override
        public String toString() {
            return config.name;
        }
    }
}

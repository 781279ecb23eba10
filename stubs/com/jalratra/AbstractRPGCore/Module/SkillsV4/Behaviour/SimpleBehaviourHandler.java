// Stand-in for the RPG core's behaviour handler.
package com.jalratra.AbstractRPGCore.Module.SkillsV4.Behaviour;

import com.jalratra.AbstractRPGCore.Entity.LivingEntity;
import com.jalratra.AbstractRPGCore.Util.Attribute.Container.ModifierExpiration;

import java.util.Map;

public class SimpleBehaviourHandler {
    public void updateBehaviour(LivingEntity<?> entity, LinkTag link, Object source, SimpleBehaviour.OwnedSimpleBehaviour behaviour,
            ModifierExpiration tag, Map<?, ?> a, Map<?, ?> b, int level, int slot, int index, boolean active) {
        tag.add(behaviour);
    }

    public static class LinkTag {
        public LinkTag(Object parent) {
        }
    }
}

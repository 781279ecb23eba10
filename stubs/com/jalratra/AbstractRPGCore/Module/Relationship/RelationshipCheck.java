// Stand-in for the RPG core's relation check.
package com.jalratra.AbstractRPGCore.Module.Relationship;

import com.jalratra.AbstractRPGCore.Entity.LivingEntity;

public interface RelationshipCheck {
    boolean isMatchingRelation(LivingEntity<?> asking, LivingEntity<?> target);
}

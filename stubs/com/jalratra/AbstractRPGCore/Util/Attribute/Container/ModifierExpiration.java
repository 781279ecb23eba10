// Stand-in for the RPG core's expiration tag.
package com.jalratra.AbstractRPGCore.Util.Attribute.Container;

import com.jalratra.AbstractRPGCore.Entity.LivingEntity;

import java.util.ArrayList;

public class ModifierExpiration extends ArrayList<Object> {
    public void expire(LivingEntity<?> entity) {
        clear();
    }
}

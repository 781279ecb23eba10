// Stand-in for the RPG core's player.
package com.jalratra.AbstractRPGCore.Entity;

import com.jalratra.craftrpgcore.CraftWrapper.Entity.CraftEntityHandle;

public class PlayerEntity extends LivingEntity<CraftEntityHandle> {
    public PlayerEntity(CraftEntityHandle handle) {
        super(handle);
    }
}

// Stand-in for the RPG core's refresh hook.
package com.jalratra.AbstractRPGCore.Entity;

import com.jalratra.AbstractRPGCore.AbstractModule;
import com.jalratra.AbstractRPGCore.Module.Item.AbstractItemProxy;
import com.jalratra.AbstractRPGCore.Module.Item.Equipment.EquipmentWrapper;

import java.util.Collection;

public interface EntityExpandingModule {
    AbstractModule getModule();

    void onRefresh(LivingEntity<?> entity, EquipmentWrapper equipment, Collection<AbstractItemProxy<?>> items);
}

// Stand-in for the RPG core's equipment.
package com.jalratra.AbstractRPGCore.Module.Item.Equipment;

public class EquipmentWrapper {
}

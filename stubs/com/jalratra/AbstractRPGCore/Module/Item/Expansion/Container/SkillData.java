// Stand-in for the RPG core's skill data.
package com.jalratra.AbstractRPGCore.Module.Item.Expansion.Container;

public class SkillData {
    public SkillData(String id, int level, long experience) {
    }
}

// Stand-in for the RPG core's plugin.
package com.jalratra.craftrpgcore;

import com.jalratra.AbstractRPGCore.AbstractCore;

public class CraftRPGCore {
    public static CraftRPGCore inst() {
        return new CraftRPGCore();
    }

    public AbstractCore getInternalCore() {
        return AbstractCore.inst();
    }
}

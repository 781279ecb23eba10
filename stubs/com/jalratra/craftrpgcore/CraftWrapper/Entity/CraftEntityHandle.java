// Stand-in for the RPG core's entity handle.
package com.jalratra.craftrpgcore.CraftWrapper.Entity;

public class CraftEntityHandle {
    private final Object handle;

    public CraftEntityHandle(Object handle) {
        this.handle = handle;
    }

    public Object getHandle() {
        return handle;
    }
}

// Stand-in for the RPG core's entity.
package com.jalratra.AbstractRPGCore.Entity;

import com.jalratra.AbstractRPGCore.Module.SkillsV4.Behaviour.SimpleBehaviourHandler;

import java.util.HashMap;
import java.util.Map;

public class LivingEntity<T> {
    private final T handle;
    private final Map<String, Object> temporaryValues = new HashMap<>();

    public LivingEntity(T handle) {
        this.handle = handle;
    }

    public T getHandle() {
        return handle;
    }

    public Object getTemporaryValue(String key, Object fallback) {
        return temporaryValues.getOrDefault(key, fallback);
    }

    public void setTemporaryValue(String key, Object value) {
        temporaryValues.put(key, value);
    }

    public SimpleBehaviourHandler getBehaviourHandler() {
        return new SimpleBehaviourHandler();
    }
}

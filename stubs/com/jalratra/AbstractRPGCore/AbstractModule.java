// Stand-in for the RPG core's module base and settings.
package com.jalratra.AbstractRPGCore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public abstract class AbstractModule {
    private final AbstractCore core;
    private final Configuration config;

    public AbstractModule(AbstractCore core) {
        this.core = core;
        File file = new File(core.folder, getClass().getSimpleName() + ".yml");
        Object values = null;
        try {
            if (file.exists()) values = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        this.config = new Configuration(file, "", values);
    }

    public AbstractCore getHandle() {
        return core;
    }

    public Configuration getConfig() {
        return config;
    }

    public static class Configuration {
        public final String name;
        private final File file;
        private final Map<?, ?> values;

        public Configuration(File file, String name, Object values) {
            this.file = file;
            this.name = name;
            this.values = values instanceof Map<?, ?> map ? map : Map.of();
        }

        private Object get(String path) {
            Object value = values;
            for (String part : path.split("\\.")) {
                value = value instanceof Map<?, ?> map ? map.get(part) : null;
            }
            return value;
        }

        public boolean isSet(String path) {
            return get(path) != null;
        }

        public Set<String> getKeys(String path) {
            return (Set<String>) getConfiguration(path).values.keySet();
        }

        public Configuration getConfiguration(String path) {
            return new Configuration(file, path.substring(path.lastIndexOf('.') + 1), get(path));
        }

        public int getInt(String path, int fallback) {
            Object value = get(path);
            return value instanceof Number number ? number.intValue() : fallback;
        }

        public File getFile() {
            return file;
        }
    }
}

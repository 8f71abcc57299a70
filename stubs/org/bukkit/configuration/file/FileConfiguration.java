// Stand-in for the Bukkit API's YAML file configuration, with top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    /**
     * Keys are whole strings here, so a dotted path names one top-level key, while Bukkit splits
     * it into nested sections.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    // The config holds its one option itself.
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public int getInt(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void load(File file) {
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> loaded = new Yaml().load(reader);
                if (loaded != null) {
                    values.putAll(loaded);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void save(File file) {
        Map<String, Object> saved = new LinkedHashMap<>(values);
        if (copyDefaults) {
            defaults.forEach(saved::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(saved, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

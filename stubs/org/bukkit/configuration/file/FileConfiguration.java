// Stand-in: a YAML file, read by snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();
    public FileConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> read = new Yaml().load(reader);
            if (read != null) values.putAll(read);
        } catch (IOException ignored) {
        }
    }
    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().filter(o -> !(o instanceof Map || o instanceof List)).map(String::valueOf).toList() : List.of();
    }
    public int getInt(String path, int fallback) { return values.get(path) instanceof Integer i ? i : fallback; }
    public boolean getBoolean(String path, boolean fallback) { return values.get(path) instanceof Boolean b ? b : fallback; }
}

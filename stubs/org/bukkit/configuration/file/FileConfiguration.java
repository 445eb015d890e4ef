// Stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.*;
public class FileConfiguration {
	/**
	 * Only top-level keys; a dotted path is not split into sections as Bukkit does.
	 */
	private Map<String, Object> values = new HashMap<>();
	public FileConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			values.putAll(Objects.requireNonNullElse(new org.yaml.snakeyaml.Yaml().<Map<String, Object>>load(reader), Map.of()));
		} catch (IOException ignored) {
		}
	}
	public List<String> getStringList(String path) {
		return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}
	public int getInt(String path, int fallback) { return values.get(path) instanceof Integer i ? i : fallback; }
	public boolean getBoolean(String path, boolean fallback) { return values.get(path) instanceof Boolean b ? b : fallback; }
}

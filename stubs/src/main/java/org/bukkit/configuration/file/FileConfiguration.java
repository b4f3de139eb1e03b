// Part of the stand-in for the game server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Values under dotted paths, held as nested maps. A missing key reads as false, 0 or null; the
 * defaults count only once copyDefaults(true) has copied them in.
 */
public class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		// Defaults are merged here, at call time, and only those set before this call; in Bukkit
		// copyDefaults only sets a flag and the defaults are written out when the file is saved.
		if (copy && defaults != null) merge(defaults.root, root);
		return this;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object have = into.get(entry.getKey());
			if (have == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if (have instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) have);
			}
		}
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = node.get(keys[i]);
			if (!(next instanceof Map)) node.put(keys[i], next = new LinkedHashMap<String, Object>());
			node = (Map<String, Object>) next;
		}
		// A null value stays as a key holding null, whereas Bukkit's set removes the key.
		node.put(keys[keys.length - 1], value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// No parent folders are created here, unlike Bukkit's save, which makes them first.
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		}
	}
}

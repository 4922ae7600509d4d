/*
 * Stand-in for the Bukkit API: a YAML file's top-level values, and its defaults.
 */
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final FileConfiguration defaults;

	// A null stream is an empty file.
	public FileConfiguration(InputStream in, FileConfiguration defaults) {
		Map<String, Object> loaded = in == null ? null : new Yaml().load(in);
		this.values = loaded == null ? Map.of() : loaded;
		this.defaults = defaults;
	}

	public FileConfiguration getDefaults() {
		return defaults;
	}

	// The defaults are not asked.
	public int getInt(String path, int def) {
		return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : def;
	}

	public String getString(String path) {
		if(!values.containsKey(path)) {
			return defaults == null ? null : defaults.getString(path);
		}
		return String.valueOf(values.get(path));
	}
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class JavaPlugin {
	public File dataFolder;
	Map<String, Object> values, defaults;
	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public FileConfiguration getConfig() {
		if (values == null) reloadConfig();
		return new FileConfiguration();
	}
	public void reloadConfig() {
		defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		try {
			values = new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath()));
		} catch (IOException e) {
			values = Map.of();
		}
	}
	public void saveConfig() {
		Map<String, Object> map = new LinkedHashMap<>(defaults);
		map.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dataFolder.mkdirs();
		try {
			Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml(options).dump(map));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public class FileConfiguration {
		public FileConfiguration options() {
			return this;
		}
		/**
		 * Does nothing here, and saveConfig writes the defaults merged under the loaded values
		 * anyway, whereas Bukkit copies defaults only when this is set true.
		 */
		public void copyDefaults(boolean copy) {
		}
		public String getString(String path) {
			Object value = get(values, path);
			if (value == null) value = get(defaults, path);
			return Objects.toString(value, null);
		}
	}
	static Object get(Object node, String path) {
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}
}

// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public class FileConfiguration {

	private final Object root;

	public FileConfiguration(Object root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	/**
	 * A missing path throws here, where Bukkit gives an empty list.
	 */
	public List<String> getStringList(String path) {
		return getList(path).stream().map(String::valueOf).toList();
	}
}

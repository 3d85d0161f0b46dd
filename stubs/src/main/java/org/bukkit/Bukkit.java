// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	private static final Bukkit server = new Bukkit();
	private final PluginManager pluginManager = new PluginManager();

	public static Bukkit getServer() {
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Only prints to standard output, where Bukkit sends the message to online players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}

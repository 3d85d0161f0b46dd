// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

import org.bukkit.permissions.Permission;

public class CommandSender {

	private final List<String> permissionNames;

	public CommandSender(String... permissionNames) {
		this.permissionNames = List.of(permissionNames);
	}

	/**
	 * Only the given names count; Bukkit also weighs the permission's default and operator status.
	 */
	public boolean hasPermission(Permission permission) {
		return permissionNames.contains(permission.name());
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}

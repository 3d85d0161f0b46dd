// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	/**
	 * Fixed here, while a Bukkit player can change world.
	 */
	private final World world;
	private final GameMode gameMode;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(World world, GameMode gameMode, String... permissionNames) {
		super(permissionNames);
		this.world = world;
		this.gameMode = gameMode;
	}

	public World getWorld() {
		return world;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}

// Bukkit API stand-in.
package org.bukkit.block;

import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {

	private Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * One item of the block's own type for any block, where Bukkit's drops vary by block.
	 */
	public Collection<ItemStack> getDrops() {
		return List.of(new ItemStack(type));
	}
}

/*
 * Redirects block drops into the breaking player's inventory for survival players who hold
 * droptoinv.use or when the plugin is enabled for everyone. When per-world mode is on, only worlds
 * in the enabled list qualify. The event is cancelled and the block set to air, so no items drop
 * into the world.
 */
package net.alvivel.droptoinv;

import java.util.Collection;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class Events implements Listener {
	
	public Events(DropToInv plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Evaluated when the class initializes, which relies on onEnable having set the instance
	 * first.
	 */
	static DropToInv pl = DropToInv.getInstance();

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Skips breaks that other listeners have already cancelled.
		if (e.isCancelled())
            return;
		boolean enabledFE = pl.getConfig().getBoolean("options.enabled-for-everyone");
		boolean enabledPW = pl.getConfig().getBoolean("options.enabled-per-world");
		@SuppressWarnings("unchecked")
		List<String> enabledWorlds = (List<String>) pl.getConfig().getList("options.enabled-worlds");
		Player p = e.getPlayer();
		String worldName = p.getWorld().getName();
		if (p.getGameMode() == GameMode.SURVIVAL) {
			if (enabledFE || p.hasPermission(pl.pUse)) {
				if ((enabledPW) && (!enabledWorlds.contains(worldName))) {return;}
				// Drops are read before the block becomes air, since afterwards it would yield
				// nothing.
				Collection<ItemStack> is = e.getBlock().getDrops(); 
				e.setCancelled(true);
				e.getBlock().setType(Material.AIR);
				for (ItemStack i : is) {
					p.getInventory().addItem(i);
			    }
			}
		}
	}
	
}

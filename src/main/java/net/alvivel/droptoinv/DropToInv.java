/*
 * Reads the plugin's config and serves the droptoinv command, while Events moves block drops into
 * the breaking player's inventory. onEnable stores this instance where Events reads it, creates
 * Events, writes the default config if missing and registers the three permissions. The command
 * and Events both read config values on every call, so a reload takes effect immediately.
 */
package net.alvivel.droptoinv;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DropToInv extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable and read once by Events when that class first initializes.
	 */
	private static DropToInv instance;
	public Permission pCmd = new Permission("droptoinv.cmd");
	public Permission pCmdReload = new Permission("droptoinv.reload");
	public Permission pUse = new Permission("droptoinv.use");
	
	public static DropToInv getInstance() {
        return instance;
    }
	
	public void bc(String msg) {
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	public void msg(CommandSender sender, String msg) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	@Override
    public void onEnable() {
		getLogger().info("#  DropToInv coded by: Sam Example  #");
     	getLogger().info("#  channel.example/ExampleCreator   #");
		
		// Must come before new Events, because Events.pl calls getInstance during class
		// initialization; that first happens here, so the order gives it this instance.
		instance = this;
		// The constructor registers the Events object as a listener, so the result needs no
		// reference.
		new Events(this);
        File configFile = new File(getDataFolder(), "config.yml");
        // Writing the default only when the file is absent keeps any edited config.
        if (!configFile.exists()) {
            saveDefaultConfig();
        }
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(pCmd);
        pm.addPermission(pCmdReload);
        pm.addPermission(pUse);
    }
	
	@Override
    public void onDisable() {
		getLogger().info("#  DropToInv coded by: Sam Example  #");
     	getLogger().info("#  channel.example/ExampleCreator   #");
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("droptoinv")) {
			// Joins the enabled worlds, e.g. [world, nether] becomes "world, nether" after the
			// trailing separator is stripped.
			String worlds = "";
			boolean enabledFE = DropToInv.this.getConfig().getBoolean("options.enabled-for-everyone");
			boolean enabledPW = DropToInv.this.getConfig().getBoolean("options.enabled-per-world");
			@SuppressWarnings("unchecked")
			List<String> enabledWorlds = (List<String>) DropToInv.this.getConfig().getList("options.enabled-worlds");
			for (String w : enabledWorlds) {
			    worlds += w + ", ";
			}
			// strip the trailing ", " (nothing to strip when the list is empty)
			if (worlds.length() >= 2) {
				worlds = worlds.substring(0, worlds.length() - 2);
			}
			String noAccess = DropToInv.this.getConfig().getString("strings.no-access");
			List<String> pluginHelp = DropToInv.this.getConfig().getStringList("strings.plugin-help");
			String reload = DropToInv.this.getConfig().getString("strings.reload");
			// With no arguments, the help lines are sent only to holders of droptoinv.cmd;
			// everyone else gets the no-access string.
			if (args.length == 0) {
				if (sender.hasPermission(pCmd)) {
					for (String s : pluginHelp) {
						this.msg(sender, s.replaceAll("%enabled-for-everyone%", Boolean.toString(enabledFE)).replaceAll("%enabled-per-world%", Boolean.toString(enabledPW)).replaceAll("%enabled-worlds%", worlds));
					}
				} else {
					this.msg(sender, noAccess);
				}
				return true;
			} else if (args.length >= 1) {
		        // The reload string comes from the config read above, before reloadConfig runs.
		        if (args[0].equalsIgnoreCase("reload")) {
		        	if (sender.hasPermission(pCmdReload)) {
						this.reloadConfig();
						this.msg(sender, reload);
					} else {
						this.msg(sender, noAccess);
					}
		        } else {
		        	// Any other first argument prints the help without a permission check.
		        	for (String s : pluginHelp) {
						this.msg(sender, s.replaceAll("%enabled-for-everyone%", Boolean.toString(enabledFE)).replaceAll("%enabled-per-world%", Boolean.toString(enabledPW)).replaceAll("%enabled-worlds%", worlds));
					}
		        }
				return true;
			}
			return true;
		}
		// Returning false for other command names leaves them unhandled here.
		return false;
	}

}

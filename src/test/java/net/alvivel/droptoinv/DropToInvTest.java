// The server's part: main is the example, the tests run the jobs through it.
package net.alvivel.droptoinv;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class DropToInvTest {

	/**
	 * One plugin serves main and all tests, so a config reloaded in one test stays in effect for
	 * the next.
	 */
	static DropToInv plugin = new DropToInv();
	/**
	 * The stub JavaPlugin keeps the config here: under plugins, in a folder named after the
	 * class's simple name.
	 */
	static File config = new File("plugins/DropToInv/config.yml");
	/**
	 * Collects what the stubs print to standard output once enable redirects it.
	 */
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Permission names are separated by spaces; an empty string splits into one empty name, so
	 * that sender holds no real permission.
	 */
	static void command(String permissionNames, String... args) {
		plugin.onCommand(new CommandSender(permissionNames.split(" ")), () -> "droptoinv", "droptoinv", args);
	}

	/**
	 * Joins the block type, the cancelled flag and the inventory; a survival player in world
	 * holding droptoinv.use gives AIR true [ItemStack[type=STONE]].
	 */
	static String breakStone(String world, GameMode mode, String... permissionNames) throws Exception {
		Player player = new Player(() -> world, mode, permissionNames);
		BlockBreakEvent event = new BlockBreakEvent(new Block(Material.STONE), player);
		// Only listeners registered with the shared manager see this event, so the plugin must be
		// enabled first.
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event.getBlock().getType() + " " + event.isCancelled() + " " + player.getInventory();
	}

	public static void main(String[] args) throws Exception {
		plugin.onEnable();
		command("droptoinv.cmd droptoinv.reload", args);
		System.out.println(breakStone("world", GameMode.SURVIVAL, "droptoinv.use"));
		plugin.onDisable();
	}

	static String printed() {
		// strip removes println's line separator, and reset leaves only later output for the next
		// check.
		String text = out.toString(StandardCharsets.UTF_8).strip();
		out.reset();
		return text;
	}

	@BeforeClass
	public static void enable() {
		// Removes a config left by an earlier run, because the stub's saveDefaultConfig throws if
		// the file already exists.
		config.delete();
		plugin.onEnable();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@Test
	public void commands() throws Exception {
		String noAccess = "\u00A7cNo access.";
		command("");
		assertEquals(noAccess, printed());
		command("", "reload");
		assertEquals(noAccess, printed());
		// Adds nether on disk; the help line below shows it only because the reload command
		// rereads the file.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("[world]", "[world, nether]"));
		command("droptoinv.reload", "reload");
		assertEquals("\u00A7aReloaded.", printed());
		String help = "\u00A76Everyone: false, per world: true, worlds: world, nether";
		command("droptoinv.cmd");
		assertEquals(help, printed());
		command("droptoinv.cmd", "help");
		assertEquals(help, printed());
		plugin.bc("&aHi");
		assertEquals("\u00A7aHi", printed());
	}

	@Test
	public void blockBreaks() throws Exception {
		// Each untouched case drops one condition: survival mode, the droptoinv.use permission, or
		// a listed world.
		assertEquals("AIR true [ItemStack[type=STONE]]", breakStone("world", GameMode.SURVIVAL, "droptoinv.use"));
		String untouched = "STONE false []";
		assertEquals(untouched, breakStone("world", GameMode.CREATIVE, "droptoinv.use"));
		assertEquals(untouched, breakStone("world", GameMode.SURVIVAL));
		assertEquals(untouched, breakStone("the_end", GameMode.SURVIVAL, "droptoinv.use"));
	}
}

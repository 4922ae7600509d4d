/*
 * JUnit tests that start the plug-in in a fresh folder, send it console lines and compare
 * everything it prints with the exact expected text. start() captures System.out, starts the
 * server and has four players with different permissions join. run clears the buffer first, so
 * each check sees only the output of its own lines.
 */
package me.pridatec.freezegui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the plug-in through the stand-in server's console, in a folder under target/.
class FreezeGUITest {
	
	/**
	 * System.nanoTime gives each test its own folder, so a config written by one test never
	 * reaches another.
	 */
	private final File folder = new File("target/servers/" + System.nanoTime());
	private final Path config = folder.toPath().resolve("plugins/FreezeGUI/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	
	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(folder);
		server.start();
		// Join order fixes the page slots: Al 0, Bob 1, Op 2, Mod 3.
		run("join Al FreezeGUI.freeze", "join Bob", "join Op op", "join Mod FreezeGUI.freeze FreezeGUI.freeze.force FreezeGUI.freeze.all");
	}
	
	private String run(String... lines) {
		out.reset();
		for(String line : lines) {
			server.console(line);
		}
		return out.toString(UTF_8);
	}
	
	private void check(String printed, String... lines) {
		assertEquals(printed, run(lines));
	}
	
	@Test
	void startWritesConfig() {
		assertTrue(Files.exists(config));
		// The upper-case label still resolves, because command lookup lowercases the name.
		check("[console] §c/unfreeze <player|*>\n", "run console UNFREEZE");
	}
	
	@Test
	void configIsReadOnStart() throws Exception {
		// Calling start() again builds a new Server on the same folder, so the edited file is read
		// instead of the default.
		Files.writeString(config, Files.readString(config).replace("&a%s is now", "&9%s is"));
		start();
		check("[console] §9Bob is frozen.\n", "run console freeze Bob");
		// For a file with an older Config number, the test expects exactly one config_old.* file
		// and the default message.
		Files.writeString(config, "Config: 2\nPLAYER_FROZEN: old\n");
		start();
		assertEquals(1, config.getParent().toFile().list((dir, name) -> name.startsWith("config_old.")).length);
		check("[console] §aOp is now frozen.\n", "run console freeze Op");
	}
	
	@Test
	void freezePlayer() {
		// Lower-case 'bob' still finds Bob, because player lookup ignores case.
		check("[Al] §aBob is now frozen.\n", "run Al freeze bob");
		check("[Al] §cThat player is already frozen!\n", "run Al freeze Bob");
		check("[Al] §cYou cannot freeze that player!\n", "run Al freeze Op");
		check("[Mod] §aOp is now frozen.\n", "run Mod freeze Op");
		check("[Mod] §cPlayer not found!\n", "run Mod freeze Nobody");
		check("[Bob] §cYou do not have permission to run that command!\n", "run Bob freeze Mod");
		check("[Mod] §c/freeze §nor§c /freeze <player|*>\n", "run Mod freeze Bob Op");
	}
	
	@Test
	void freezeAll() {
		check("[Al] §cYou do not have permission to freeze all players!\n", "run Al freeze *");
		// Mod's freeze-all leaves the op Op able to move, while the console's freeze-all holds Op
		// too.
		check("[Mod] §aAll players are now frozen.\nBob could not move\nOp moved\n", "run Mod freeze *", "move Bob", "move Op");
		check("[console] §aAll players are now frozen.\nOp could not move\n", "run console freeze *", "move Op");
	}
	
	@Test
	void unfreezePlayer() {
		run("run console freeze *");
		check("[Bob action bar] You are now unfrozen.\n[Al] §aBob is now unfrozen.\n", "run Al unfreeze Bob");
		// Plain unfreeze leaves a force-frozen op frozen.
		check("[Al] §cYou cannot freeze that player!\nOp could not move\n", "run Al unfreeze Op", "move Op");
	}
	
	@Test
	void unfreezeAll() {
		// Al lacks FreezeGUI.freeze.all, so his unfreeze * leaves Bob frozen; Mod's unfreeze *
		// then frees everyone.
		run("run console freeze *", "run Al unfreeze *");
		check("Bob could not move\n", "move Bob");
		run("run Mod unfreeze *");
		check("Bob moved\nOp moved\n", "move Bob", "move Op");
	}
	
	@Test
	void frozenPlayerIsHeldAndReminded() {
		run("run console freeze Bob");
		// Over 20 ticks the frozen player gets four action-bar reminders and still cannot move.
		check("[Bob action bar] You are frozen!\n".repeat(4) + "Bob could not move\n", "tick 20", "move Bob");
		run("run console unfreeze Bob");
		check("Bob moved\n", "tick 20", "move Bob");
	}
	
	@Test
	void guiClickFreezesAndUnfreezes() {
		check("[Bob] §cYou do not have permission to run this command!\n", "run Bob unfreeze");
		run("run Al freeze");
		// Slot 1 is Bob. The click is cancelled, Bob is frozen through Al's own command, and the
		// page reopens with the new lore; the handlers' output prints after 'click cancelled'.
		check("click cancelled\n[Al] §aBob is now frozen.\n[Al opens] §b§lFreezeGUI\n  slot 0: Al (§aNot frozen)\n  slot 1: Bob (§cFrozen)\n  slot 2: Op (§aNot frozen)\n  slot 3: Mod (§aNot frozen)\n", "click Al 1");
		assertTrue(run("click Al 1").contains("[Al] §aBob is now unfrozen."));
	}
	
	@Test
	void infoBannerAndTabCompletion() {
		assertTrue(run("run Bob freezegui").contains("Version: §b§l1.0\n"));
		check("[Freeze, Unfreeze]\n[]\n", "tab Bob freezegui F", "tab Bob freezegui Freeze x");
	}
	
	@Test
	void stopUnfreezesPlainly() {
		run("run console freeze *");
		server.stop();
		// stop() runs onDisable, which frees Al but not Op, who was frozen by the console's
		// freeze-all.
		check("Al moved\nOp could not move\n", "move Al", "move Op");
	}
}

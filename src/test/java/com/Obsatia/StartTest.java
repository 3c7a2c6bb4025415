/*
 * Covers the config file and the reload command. The config helper is shared by the other tests:
 * it writes raw JSON to the file the mod reads and calls ConfigManager.load, so the values apply
 * before the next entity is built. The path is relative to the working directory, like the stub
 * config folder, so every test reads and overwrites the same file.
 */
package com.Obsatia;

import com.Obsatia.config.ConfigManager;
import com.Obsatia.config.CreeperEvolutionConfig;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import host.Server;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
	static final Path FILE = Path.of("config/creeperevolution/creeper-evolution.json");

	static void config(String json) {
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, json);
		} catch (IOException e) {
			// Rethrown unchecked so callers need not declare IOException.
			throw new UncheckedIOException(e);
		}
		ConfigManager.load();
	}

	@Test
	void firstStartWritesDefaultsLaterStartReadsThemBack() throws Exception {
		Files.deleteIfExists(FILE);
		Server.start();
		// Both sides are parsed before comparing, so key order and spacing in the written file do
		// not matter.
		assertEquals(JsonParser.parseString("{target_passives: false, no_grief: false, no_fleeing: false, no_fall_damage: false,"
				+ " no_player_damage: false, check_visibility: true, pouncing: false, random_fuse_times: false, extra_ignition_sources: true,"
				+ " charged_creeper_charging: true, charged_creepers_disable_shields: false, charged_creeper_spawn_chance: 0.1}"),
				JsonParser.parseString(Files.readString(FILE)));

		// A partial file with an out-of-range chance: missing keys must keep their defaults and
		// 1.5 must come back as 1.0.
		Files.writeString(FILE, "{no_grief: true, charged_creeper_spawn_chance: 1.5}");
		Server.start();
		CreeperEvolutionConfig config = ConfigManager.getInstance();
		assertTrue(config.noGrief && config.extraIgnitionSources);
		assertEquals(1.0f, config.chargedCreeperSpawnChance);
	}

	@Test
	void reloadReadsTheFileKeepsSettingsOnErrorAndNeedsLevelTwo() throws Exception {
		CommandDispatcher<class_2168> dispatcher = Server.start();
		List<String> out = new ArrayList<>();
		Files.writeString(FILE, "{pouncing: true}");
		// Level 4 passes the command's requirement, and a successful reload returns 1.
		assertEquals(1, dispatcher.execute("ce reload", new class_2168(4, out::add)));
		Files.writeString(FILE, "{broken");
		// Malformed JSON must make reload return 0 and print the failure message.
		assertEquals(0, dispatcher.execute("ce reload", new class_2168(4, out::add)));
		Files.writeString(FILE, "{}");
		// At level 1 the requirement fails, so the stub dispatcher throws before reload runs.
		assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("ce reload", new class_2168(1, out::add)));
		// pouncing is still true from the first reload, so neither the broken file nor the
		// rejected command changed the settings.
		assertTrue(ConfigManager.getInstance().pouncing);
		assertEquals(List.of("Creeper Evolution config reloaded.", "Creeper Evolution config could not be reloaded; the previous settings stay."), out);
	}

	@Test
	void idIsInTheModNamespace() {
		assertEquals("creeperevolution:x", CreeperEvolution.id("x").toString());
	}
}

/*
 * Checks how the mod handles hits on creepers and players through the stub damage path, where the
 * ALLOW_DAMAGE listeners run before any health is taken. Server.start in @BeforeAll runs the mods'
 * main entrypoints once before any test. Each test switches config flags with the statically
 * imported config helper, lands 5-point hits and compares ignition, charge, health or shield
 * state.
 */
package com.Obsatia;

import com.Obsatia.duck.ICreeper;
import host.Server;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.Obsatia.StartTest.config;
import static org.junit.jupiter.api.Assertions.*;

class DamageTest {
	final class_1937 world = new class_1937(false);

	@BeforeAll
	static void start() throws Exception {
		Server.start();
	}

	/**
	 * Sets the charge directly through the duck interface, so no spawn roll is involved.
	 */
	class_1548 creeper(boolean charged) {
		class_1548 creeper = new class_1548(class_1299.field_6046, world);
		((ICreeper) creeper).creeperEvolution$setCharged(charged);
		return creeper;
	}

	/**
	 * The three values are compared as one list so a failure shows all of them. Health 20 means
	 * the hit was cancelled, and 15 means the full 5 points landed.
	 */
	void assertHit(class_1548 creeper, class_1282 source, boolean ignited, boolean charged, float health) {
		creeper.method_5643(source, 5);
		assertEquals(List.of(ignited, charged, health), List.of(creeper.method_7000(), creeper.method_6872(), creeper.health));
	}

	boolean blockingAfterHit(float health, boolean charged) {
		class_3222 player = new class_3222(world);
		player.health = health;
		// The same shield stack is held in the off hand and is the active item, so the stub
		// reports the player as blocking.
		player.offHand = player.activeItem = new class_1799(new class_1819());
		player.method_5643(new class_1282(creeper(charged)), 5);
		// The stub's shield-disabling call sets a 100-tick cooldown and clears the active item, so
		// the cooldown must agree with whether the player still blocks.
		assertEquals(player.method_6039() ? 0 : 100, player.shieldCooldown);
		return player.method_6039();
	}

	@Test
	void fireExplosionAndCreeperHitsIgniteInsteadOfHurting() {
		config("{extra_ignition_sources: true}");
		assertHit(creeper(false), new class_1282(null, class_8103.field_42246), true, false, 20);
		assertHit(creeper(false), new class_1282(null, class_8103.field_42249), true, false, 20);
		assertHit(creeper(false), new class_1282(creeper(false)), true, false, 20);
		assertHit(creeper(false), new class_1282(null), false, false, 15);
		config("{extra_ignition_sources: false}");
		assertHit(creeper(false), new class_1282(null, class_8103.field_42246), false, false, 15);
	}

	@Test
	void chargedCreeperHitChargesAnUnchargedCreeper() {
		config("{charged_creeper_charging: true}");
		assertHit(creeper(false), new class_1282(creeper(true)), false, true, 20);
		assertHit(creeper(true), new class_1282(creeper(true)), true, true, 20);
		assertHit(creeper(false), new class_1282(creeper(false)), true, false, 20);
		config("{charged_creeper_charging: false}");
		assertHit(creeper(false), new class_1282(creeper(true)), true, false, 20);
	}

	@Test
	void chargedCreeperHitDisablesABlockingShield() {
		config("{charged_creepers_disable_shields: true}");
		assertFalse(blockingAfterHit(20, true));
		assertTrue(blockingAfterHit(20, false));
		// A player at 0 health is expected to keep blocking, even against a charged creeper.
		assertTrue(blockingAfterHit(0, true));
		config("{charged_creepers_disable_shields: false}");
		assertTrue(blockingAfterHit(20, true));
	}

	@Test
	void noPlayerDamageBlocksOnlyCreeperDamageToPlayers() {
		config("{no_player_damage: true}");
		class_3222 player = new class_3222(world);
		// A hit sourced from a creeper must report no damage.
		assertFalse(player.method_5643(new class_1282(creeper(false)), 5));
		player.method_5643(new class_1282(null), 5);
		// A hit with no attacker is not blocked: 20 - 5 = 15.
		assertEquals(15, player.health);
		config("{no_player_damage: false}");
		player.method_5643(new class_1282(creeper(false)), 5);
		// With the option off, the creeper hit lands too: 15 - 5 = 10.
		assertEquals(10, player.health);
	}
}

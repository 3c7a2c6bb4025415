/*
 * Checks the creeper behaviours that the config file switches on, using the stub world and
 * entities. Each helper writes a JSON config through StartTest.config, which reloads it, and only
 * then builds the creeper, because goals are chosen while the creeper is constructed. Some tests
 * rewrite the config after construction to check settings that are read at tick, targeting or
 * damage time. Spawn-time behaviour needs the extra initialization call that spawned makes.
 */
package com.Obsatia;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CreeperTest {
	/**
	 * A server-side world, because the stub mob constructor adds goals only when the world is not
	 * a client one; JUnit makes a new test instance, and so a fresh world, for each test method.
	 */
	final class_1937 world = new class_1937(false);

	class_1548 creeper(String config) {
		StartTest.config(config);
		return new class_1548(class_1299.field_6046, world);
	}

	/**
	 * Adds the spawn initialization step, where the charge roll and fuse choice are expected to
	 * happen; creeper alone skips it.
	 */
	class_1548 spawned(String config) {
		class_1548 creeper = creeper(config);
		creeper.method_5943(null, null, null, null, null);
		return creeper;
	}

	/**
	 * Ignites, then ticks until the creeper is removed, capped at 100 so a creeper that never
	 * explodes gives 100 rather than looping forever. With the stub's 30-tick fuse and fuse speed
	 * 1, the fuse reaches 30 on the 30th tick, the creeper explodes and 30 is returned.
	 */
	static int ticksToExplode(class_1548 creeper) {
		creeper.method_7004();
		int ticks = 0;
		for (; !creeper.removed && ticks < 100; ticks++)
			creeper.method_5773();
		return ticks;
	}

	static <T> List<T> goals(class_1355 selector, Class<T> type, int priority) {
		// Matches on exact priority and goal type, in the selector's insertion order, so callers
		// can pick goals by index.
		return selector.goals.entrySet().stream().filter(e -> type.isInstance(e.getKey()) && e.getValue() == priority).map(e -> type.cast(e.getKey())).toList();
	}

	@Test
	void spawnChargesWhenTheRollFallsBelowTheChance() {
		assertTrue(spawned("{charged_creeper_spawn_chance: 1.0}").method_6872());
		// Initializes a cat with the same null arguments, so the test fails if spawn handling
		// breaks for a mob that is not a creeper.
		new class_1451(new class_1299<>(), world).method_5943(null, null, null, null, null);
		assertFalse(spawned("{charged_creeper_spawn_chance: 0.0}").method_6872());
	}

	@Test
	void randomFuseTimesSetTheTicksToExplode() {
		Set<Integer> fuses = new HashSet<>();
		for (int i = 0; i < 20; i++)
			fuses.add(ticksToExplode(spawned("{random_fuse_times: true}")));
		// Twenty spawns must give more than one distinct fuse, each within 1 to 30; the supplier
		// prints the set on failure.
		assertTrue(fuses.size() > 1 && fuses.stream().allMatch(ticks -> ticks >= 1 && ticks <= 30), fuses::toString);
		// 30 is the stub's default fuse length, so turning the option off must leave it unchanged.
		assertEquals(30, ticksToExplode(spawned("{random_fuse_times: false}")));
	}

	@Test
	void noFleeingDropsTheOcelotAndCatFleeGoals() {
		assertEquals(List.of(), goals(creeper("{no_fleeing: true}").field_6201, class_1338.class, 3));
		// The expected order follows the order in which the stub constructor adds the two flee
		// goals.
		assertEquals(List.of(class_3701.class, class_1451.class),
				goals(creeper("{no_fleeing: false}").field_6201, class_1338.class, 3).stream().map(goal -> goal.fleeFrom).toList());
	}

	@Test
	void pouncingAddsAPounceGoal() {
		assertEquals(1, goals(creeper("{pouncing: true}").field_6201, class_1359.class, 3).size());
		assertEquals(0, goals(creeper("{pouncing: false}").field_6201, class_1359.class, 3).size());
	}

	@Test
	void targetPassivesTargetsWhatCanTargetAccepts() {
		// Index 1 is the target goal added after the stub's own player-target goal at the same
		// priority.
		class_1400<?> goal = goals(creeper("{target_passives: true, no_fleeing: true}").field_6185, class_1400.class, 1).get(1);
		assertTrue(goal.canTarget(new class_3222(world)));
		assertTrue(goal.canTarget(new class_1451(new class_1299<>(), world)));
		assertFalse(goal.canTarget(new class_1548(class_1299.field_6046, world)));
		assertFalse(goal.canTarget(new class_1531(new class_1299<>(), world)));
		// The config changes after the goal exists, so the last check expects the predicate to
		// read no_fleeing when it is called, not when it is built.
		StartTest.config("{target_passives: true, no_fleeing: false}");
		assertFalse(goal.canTarget(new class_3701(new class_1299<>(), world)));
		// With the option off, only the stub's player-target goal remains at priority 1.
		assertEquals(1, goals(creeper("{target_passives: false}").field_6185, class_1400.class, 1).size());
	}

	@Test
	void checkVisibilityOffIgnoresLineOfSight() {
		for (boolean check : new boolean[] {true, false}) {
			class_1548 creeper = creeper("{check_visibility: " + check + "}");
			assertEquals(check, goals(creeper.field_6185, class_1400.class, 1).get(0).checkVisibility);
			// The target is never added to the visibility cache's seen set, so the stub ignite
			// goal sees it as out of sight.
			creeper.target = new class_3222(world);
			goals(creeper.field_6201, class_1389.class, 2).get(0).method_6268();
			// Out of sight, the stub goal sets fuse speed -1; with visibility checks off, the test
			// expects 1 instead.
			assertEquals(check ? -1 : 1, creeper.method_7007());
		}
	}

	@Test
	void poweredBlockIgnites() {
		// A new entity sits at 0,0,0, and flooring gives block position 0,0,0, which this marks
		// powered.
		world.powered.add(new class_2338(0, 0, 0));
		class_1548 creeper = creeper("{extra_ignition_sources: false}");
		creeper.method_5773();
		assertFalse(creeper.method_7000());
		StartTest.config("{extra_ignition_sources: true}");
		// The same creeper ignites on its next tick once the option is on, so the setting is read
		// per tick.
		creeper.method_5773();
		assertTrue(creeper.method_7000());
	}

	@Test
	void noGriefExplodesWithSourceTypeNone() {
		// Charged creepers double the stub's power of 3, giving 6.
		class_1548 charged = spawned("{no_grief: true, charged_creeper_spawn_chance: 1.0}");
		ticksToExplode(charged);
		class_1548 uncharged = creeper("{no_grief: false}");
		ticksToExplode(uncharged);
		// The whole explosion list is compared, so the order of the two explosions and their
		// source types must match exactly.
		assertEquals(List.of(new class_1927(charged, 6, class_1937.class_7867.field_40888),
				new class_1927(uncharged, 3, class_1937.class_7867.field_40890)), world.explosions);
	}

	@Test
	void noFallDamageSparesTheCreeper() {
		class_1548 creeper = creeper("{no_fall_damage: true}");
		// A 10-block fall at 1 damage per block gives ceil((10 - 3) * 1) = 7 damage, so health
		// falls from 20 to 13 when the option is off.
		creeper.method_5747(10, 1, new class_1282(null));
		assertEquals(20, creeper.health);
		StartTest.config("{no_fall_damage: false}");
		creeper.method_5747(10, 1, new class_1282(null));
		assertEquals(13, creeper.health);
	}
}

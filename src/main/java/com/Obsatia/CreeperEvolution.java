/*
 * Mod entry point plus the shared static checks that the mixins call. onInitialize loads the JSON
 * config before it registers events. Each helper reads ConfigManager.getInstance() on every call,
 * so after a reload the next call sees the new settings. LivingEntityMixin's damage hook tries
 * isValidCharge first and then isValidIgnite. canTarget filters entities for the extra target
 * goal, and maybeDisableShield runs after a player takes damage.
 */
package com.Obsatia;

import com.Obsatia.config.ConfigManager;
import com.Obsatia.duck.ICreeper;
import com.Obsatia.init.ModEvents;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1531;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1819;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3701;
import net.minecraft.class_8103;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreeperEvolution implements ModInitializer {
    public static final String MOD_ID = "creeperevolution";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);



	@Override
	public void onInitialize() {
		// The config is loaded before events are registered; a load failure throws
		// RuntimeException out of ConfigManager and stops initialization here.
		ConfigManager.load();
		ModEvents.register();
	}

	/**
	 * Builds a class_2960 in this mod's namespace; for example, id("x") pairs "creeperevolution"
	 * with "x".
	 */
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}

	public static boolean isValidIgnite(class_1282 damageSource){
		if(!ConfigManager.getInstance().extraIgnitionSources)
			return false;

        // Ignition needs both the toggle and a source that matches one of the three cases in
        // isValidDamageSource.
        return isValidDamageSource(damageSource);
    }

	/**
	 * Returns true only when method_8608() is false, charging is enabled, and the method_5526
	 * entity is a charged class_1548 hitting a target that is not charged yet. A charged attacker
	 * hitting an already charged target gives false, so the caller moves on to the ignite check.
	 * target is cast to ICreeper, so callers must pass a class_1548.
	 */
	public static boolean isValidCharge(class_1297 target, class_1282 damageSource) {
		if(target.method_37908().method_8608())
			return false;

		if(!ConfigManager.getInstance().chargedCreeperCharging)
			return false;

		if(damageSource.method_5526() instanceof class_1548 attackerCreeper) {
			if (((ICreeper) target).creeperEvolution$isCharged())
				return false;
			return ((ICreeper) attackerCreeper).creeperEvolution$isCharged();
		}
		return false;
	}

	public static boolean isValidDamageSource(class_1282 damageSource){
		// A source qualifies if it carries either of the two class_8103 tags, or if its
		// method_5526 entity is a class_1548.
		return damageSource.method_48789(class_8103.field_42249) ||
				damageSource.method_48789(class_8103.field_42246) ||
				damageSource.method_5526() instanceof class_1548;
	}

	public static boolean canTarget(class_1309 entity){

		// class_3701 and class_1451 can be targeted only while noFleeing is on, class_1588 and
		// class_1531 never can, and every other class_1309 can.
		if (entity instanceof class_3701 || entity instanceof class_1451)
			return ConfigManager.getInstance().noFleeing;
		else if(entity instanceof class_1588 || entity instanceof class_1531)
			return false;

		return true;
	}

	public static void maybeDisableShield(class_1309 livingEntity, class_1282 damageSource) {
		// Each guard returns early, so method_7284 runs only for a class_3222 whose method_6039()
		// is true, who was hit by a charged class_1548 with shields enabled in config, and whose
		// method_6079() item is a class_1819.
		if(livingEntity.method_37908().method_8608())
			return;

		if(!ConfigManager.getInstance().chargedCreeperDisableShields)
			return;

		if(!(livingEntity instanceof class_3222 player))
			return;

		if(damageSource.method_5526() instanceof class_1548 creeper) {
			if (!((ICreeper) creeper).creeperEvolution$isCharged())
				return;
			else if (!player.method_6039())
				return;

			if (player.method_6079().method_7909() instanceof class_1819)
				player.method_7284(player.method_5624());
		}

	}
}

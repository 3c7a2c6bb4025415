/*
 * Holds the settings that Gson maps to and from JSON. Each @SerializedName value is the snake_case
 * key in the file, and each field initializer is the default written when no file exists. The
 * booleans switch behaviors that the helpers and mixins read when they run.
 * chargedCreeperSpawnChance is a probability that MobEntityMixin compares against a random float,
 * and ConfigManager limits it to 0..1 on load.
 */
package com.Obsatia.config;

import com.google.gson.annotations.SerializedName;

public class CreeperEvolutionConfig {
    @SerializedName("target_passives")
    public boolean targetPassives = false;
    @SerializedName("no_grief")
    public boolean noGrief = false;
    @SerializedName("no_fleeing")
    public boolean noFleeing = false;
    @SerializedName("no_fall_damage")
    public boolean noFallDamage = false;
    @SerializedName("no_player_damage")
    public boolean noPlayerDamage = false;
    @SerializedName("check_visibility")
    public boolean checkVisibility = true;
    @SerializedName("pouncing")
    public boolean pouncing = false;
    @SerializedName("random_fuse_times")
    public boolean randomFuseTimes = false;
    @SerializedName("extra_ignition_sources")
    public boolean extraIgnitionSources = true;
    @SerializedName("charged_creeper_charging")
    public boolean chargedCreeperCharging = true;
    @SerializedName("charged_creepers_disable_shields")
    public boolean chargedCreeperDisableShields = false;
    @SerializedName("charged_creeper_spawn_chance")
    public float chargedCreeperSpawnChance = 0.1f;
}

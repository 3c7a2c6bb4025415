/*
 * Loads and caches one CreeperEvolutionConfig from creeperevolution/creeper-evolution.json in the
 * Fabric config directory. The first time, with no file present, it writes a pretty-printed file
 * of defaults. getInstance calls load whenever nothing is cached yet. load swaps in the new object
 * only at its very end, so readers see either the old config or the new one, never a half-filled
 * one.
 */
package com.Obsatia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path BASE_CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("creeperevolution/");
    private static final Path CONFIG_FILE_PATH = BASE_CONFIG_PATH.resolve("creeper-evolution.json");

    private static CreeperEvolutionConfig instance;

    /**
     * The first call triggers load, so it can throw RuntimeException if the file cannot be
     * created, read or parsed.
     */
    public static CreeperEvolutionConfig getInstance(){
        if(instance == null)
            load();

        return instance;
    }

    public static void load(){
        try {
            // Files.createDirectory creates only the last path element, so the Fabric config
            // directory itself must already exist.
            if(!BASE_CONFIG_PATH.toFile().exists())
                Files.createDirectory(BASE_CONFIG_PATH);

            if(!CONFIG_FILE_PATH.toFile().exists())
                Files.writeString(CONFIG_FILE_PATH, GSON.toJson(new CreeperEvolutionConfig()), StandardOpenOption.CREATE_NEW);

            String json = Files.readString(CONFIG_FILE_PATH);
            // Keys missing from the JSON keep their field-initializer defaults, because Gson
            // builds the object with its no-argument constructor. An empty file parses to null,
            // and the next line then throws, which is caught below.
            CreeperEvolutionConfig creeperConfig = GSON.fromJson(json, CreeperEvolutionConfig.class);
            // Only the spawn chance is range-limited: 1.5 becomes 1.0 and -0.2 becomes 0.0.
            creeperConfig.chargedCreeperSpawnChance = clampValue(creeperConfig.chargedCreeperSpawnChance);
            instance = creeperConfig;
        } catch (Exception e) {
            throw new RuntimeException("Failed to load or create CreeperEvolutionConfig" + e.getMessage());
        }
    }

    public static float clampValue(float value){
        return class_3532.method_15363(value, 0.0f, 1.0f);
    }
}

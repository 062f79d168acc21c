/*
 * Holds the mod's shared configuration in one static slot and moves it between memory and a
 * pretty-printed UTF-8 JSON file in the loader's config directory. init loads the file and logs
 * the result. loadConfig replaces the held object only after a successful non-null parse, and
 * saveConfig range-checks the held object before writing it. Code that changes the object from
 * getConfig() must call saveConfig for the change to reach disk.
 */
package com.zenleto.kastsize;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Central holder for mod id, logger and persisted configuration.
 */
public final class KastSize {
    public static final String MOD_ID = "kastsize";
    public static final Logger LOGGER = LoggerFactory.getLogger("KastSize");

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as defaults, so getConfig has an object to return before init and when the file
     * cannot be read.
     */
    private static KastSizeConfig CONFIG = new KastSizeConfig();

    private KastSize() {}

    public static void init() {
        loadConfig();
        LOGGER.info("[KastSize] Config loaded. Enabled={}, preset={}, useCustom={}, customAspect={}",
                CONFIG.enabled,
                CONFIG.getPresetEnum().getDisplayName(),
                CONFIG.useCustomAspect,
                CONFIG.customAspect);
    }

    public static KastSizeConfig getConfig() {
        return CONFIG;
    }

    public static void setConfig(KastSizeConfig config) {
        CONFIG = config;
    }

    public static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");
    }

    public static void loadConfig() {
        Path path = getConfigPath();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                KastSizeConfig loaded = GSON.fromJson(reader, KastSizeConfig.class);
                // Gson yields null for an empty file; then, as on a read or parse error, the
                // earlier CONFIG stays in place.
                if (loaded != null) {
                    boolean changed = loaded.normalize();
                    CONFIG = loaded;
                    // Writes back only when normalize reset a value, so an out-of-range
                    // customAspect is also corrected on disk.
                    if (changed) {
                        saveConfig();
                    }
                }
            } catch (IOException | JsonParseException e) {
                LOGGER.error("[KastSize] Failed to read config file: {}", path, e);
            }
        } else {
            // With no file yet, the current values are written so a default file exists.
            CONFIG.normalize();
            saveConfig();
        }
    }

    public static void saveConfig() {
        try {
            CONFIG.normalize();
        } catch (Throwable ignored) {}

        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(CONFIG, writer);
            }
        } catch (IOException e) {
            LOGGER.error("[KastSize] Failed to save config file: {}", path, e);
        }
    }
}

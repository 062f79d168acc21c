/*
 * Enumerates fixed width-to-height ratios, each pairing a float quotient with a colon label, and
 * resolves a stored constant name back to a preset, using a fallback when no name matches.
 */
package com.zenleto.kastsize;

/**
 * Predefined aspect ratio presets.
 */
public enum AspectPreset {
    ASPECT_4_3(4.0f / 3.0f, "4:3"),
    ASPECT_16_10(16.0f / 10.0f, "16:10"),
    ASPECT_16_9(16.0f / 9.0f, "16:9"),
    ASPECT_19_9(19.0f / 9.0f, "19:9"),
    ASPECT_21_9(21.0f / 9.0f, "21:9");

    private final float aspectRatio;
    private final String displayName;

    AspectPreset(float aspectRatio, String displayName) {
        this.aspectRatio = aspectRatio;
        this.displayName = displayName;
    }

    /** Width / Height */
    public float getAspectRatio() {
        return aspectRatio;
    }

    /** Human readable label, e.g. "19:9" */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Matches the constant name, not the label, ignoring case, so "aspect_21_9" finds ASPECT_21_9
     * while "21:9" returns the fallback, as do null and empty input.
     */
    public static AspectPreset byNameOrDefault(String name, AspectPreset fallback) {
        if (name == null || name.isEmpty()) {
            return fallback;
        }
        for (AspectPreset preset : values()) {
            if (preset.name().equalsIgnoreCase(name)) {
                return preset;
            }
        }
        return fallback;
    }
}

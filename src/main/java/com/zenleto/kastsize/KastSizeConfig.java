package com.zenleto.kastsize;

/**
 * Persisted user configuration for the KastSize mod.
 * Uses plain public fields so Gson can (de)serialize without adapters.
 */
public class KastSizeConfig {
    /** Whether stretching is enabled. */
    public boolean enabled = false;

    /** Selected preset name (matches an {@link AspectPreset#name()}). */
    public String preset = AspectPreset.ASPECT_19_9.name();

    /** If true, use {@link #customAspect} instead of preset. */
    public boolean useCustomAspect = false;

    /** Custom aspect ratio (width / height) used when {@link #useCustomAspect} is true. */
    public float customAspect = AspectPreset.ASPECT_16_9.getAspectRatio();

    /** Show chat feedback on toggle. */
    public boolean showChatMessages = true;

    /** Play a click sound when toggling. */
    public boolean playToggleSound = true;

    /** Disable camera shake. */
    public boolean disableCameraShake = false;

    /**
     * Unknown or misspelled preset strings resolve to 19:9 without changing the stored string.
     */
    public AspectPreset getPresetEnum() {
        return AspectPreset.byNameOrDefault(preset, AspectPreset.ASPECT_19_9);
    }

    /**
     * Stores the constant name, not the display label, so byNameOrDefault can find it again. A
     * null preset throws.
     */
    public void setPreset(AspectPreset preset) {
        this.preset = preset.name();
    }

    /** Resets an out-of-range custom aspect; returns true if anything changed. */
    public boolean normalize() {
        boolean changed = false;
        // The accepted range is 0.5 to 4.0 inclusive, wider than the slider's 1.0 to 3.0.
        // Hand-edited values such as 3.5 survive.
        if (customAspect < 0.5f || customAspect > 4.0f) {
            customAspect = AspectPreset.ASPECT_16_9.getAspectRatio();
            changed = true;
        }
        return changed;
    }
}

/*
 * Slider widget that edits the custom ratio in place on the shared config object. It converts
 * between its 0–1 knob position and a ratio from 1.0 to 3.0, and labels itself as a whole-number
 * width over 9.
 */
package com.zenleto.kastsize.client;

import com.zenleto.kastsize.KastSize;
import com.zenleto.kastsize.KastSizeConfig;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * Slider bound to {@link KastSizeConfig#customAspect}, displayed as W:9 ratio.
 * Maps the slider's [0,1] range linear onto [1.0, 3.0] aspect ratios.
 */
public class AspectSliderWidget extends AbstractSliderButton {
    private static final float MIN_ASPECT = 1.0f;
    private static final float MAX_ASPECT = 3.0f;

    private final KastSizeConfig config;

    public AspectSliderWidget(int x, int y, int width, int height, KastSizeConfig config) {
        super(x, y, width, height, Component.empty(), toSliderValue(config.customAspect));
        this.config = config;
        updateMessage();
    }

    private static double toSliderValue(float aspect) {
        // Stored ratios are clamped to 1.0–3.0 first, so 16/9 ≈ 1.778 gives (1.778 − 1.0) / 2.0 ≈
        // 0.389, while 3.5 pins the knob at 1.0.
        float clamped = Math.max(MIN_ASPECT, Math.min(MAX_ASPECT, aspect));
        return (clamped - MIN_ASPECT) / (MAX_ASPECT - MIN_ASPECT);
    }

    private static float fromSliderValue(double value) {
        double clamped = Math.max(0.0, Math.min(1.0, value));
        return (float) (MIN_ASPECT + clamped * (MAX_ASPECT - MIN_ASPECT));
    }

    public float getAspect() {
        return fromSliderValue(value);
    }

    @Override
    protected void updateMessage() {
        // Rounds to the nearest ninth: 2.333 × 9 ≈ 21.0 shows "21:9".
        int ratioW = Math.round(getAspect() * 9.0f);
        setMessage(Component.translatable("screen.kastsize.slider", ratioW + ":9"));
    }

    @Override
    protected void applyValue() {
        // Every moved value also turns stretching on and is written to disk at once.
        config.customAspect = getAspect();
        config.enabled = true;
        KastSize.saveConfig();
    }
}

/*
 * Settings screen that edits the shared config directly. It holds a custom-ratio slider, a button
 * toggling use of the custom ratio, and a button toggling camera-shake suppression, stacked in a
 * 260-wide column near the vertical centre. Each toggle flips its flag, saves at once and relabels
 * itself from the new value. Closing copies the slider's ratio into the config, saves again and
 * returns to the parent screen.
 */
package com.zenleto.kastsize.client;

import com.zenleto.kastsize.KastSize;
import com.zenleto.kastsize.KastSizeConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Settings screen for KastSize.
 */
public class KastSizeScreen extends Screen {
    private static final int PANEL_WIDTH = 260;
    private static final int CONTROL_HEIGHT = 20;

    private final Screen parent;
    private AspectSliderWidget slider;
    private Button customToggleButton;
    private Button disableShakeButton;

    public KastSizeScreen(Screen parent) {
        super(Component.translatable("screen.kastsize.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        KastSizeConfig config = KastSize.getConfig();
        int left = (width - PANEL_WIDTH) / 2;
        // The column starts 50 above centre; steps of 28, 24 and 28 leave gaps of 8, 4 and 8
        // between the 20-high controls.
        int y = height / 2 - 50;

        slider = addRenderableWidget(new AspectSliderWidget(left, y, PANEL_WIDTH, CONTROL_HEIGHT, config));
        y += 28;

        customToggleButton = addRenderableWidget(Button.builder(customAspectText(config), b -> {
            config.useCustomAspect = !config.useCustomAspect;
            // Switching between the custom ratio and the preset also turns stretching on, as
            // moving the slider does.
            config.enabled = true;
            KastSize.saveConfig();
            b.setMessage(customAspectText(config));
        }).bounds(left, y, PANEL_WIDTH, CONTROL_HEIGHT).build());
        y += 24;

        disableShakeButton = addRenderableWidget(Button.builder(disableShakeText(config), b -> {
            config.disableCameraShake = !config.disableCameraShake;
            KastSize.saveConfig();
            b.setMessage(disableShakeText(config));
        }).bounds(left, y, PANEL_WIDTH, CONTROL_HEIGHT).build());
        y += 28;

        // A 130-wide button offset by 65 sits centred in the 260-wide column.
        addRenderableWidget(Button.builder(Component.translatable("screen.kastsize.done"), b -> onClose())
                .bounds(left + 65, y, 130, CONTROL_HEIGHT)
                .build());
    }

    @Override
    public void onClose() {
        KastSizeConfig config = KastSize.getConfig();
        if (slider != null) {
            // Reading the knob writes its clamped value even if it never moved, so a stored 3.5 is
            // saved as 3.0.
            config.customAspect = slider.getAspect();
        }
        KastSize.saveConfig();
        if (minecraft != null) {
            minecraft.setScreenAndShow(parent);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running behind the screen instead of pausing it.
        return false;
    }

    private static Component customAspectText(KastSizeConfig config) {
        return Component.translatable("screen.kastsize.custom_aspect", stateText(config.useCustomAspect));
    }

    private static Component disableShakeText(KastSizeConfig config) {
        return Component.translatable("screen.kastsize.disable_shake", stateText(config.disableCameraShake));
    }

    private static Component stateText(boolean enabled) {
        return Component.translatable(enabled ? "screen.kastsize.state.on" : "screen.kastsize.state.off")
                .withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED);
    }
}

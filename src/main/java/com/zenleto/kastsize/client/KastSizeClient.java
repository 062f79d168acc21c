/*
 * Client entry point that loads the configuration, registers a toggle key and an initially unbound
 * menu key in the mod's own category, and polls both at the end of every client tick while a
 * player exists. The toggle flips the enabled flag, saves it, and can report the new state in chat
 * and with a click sound. The menu key opens the settings screen. Static accessors expose the
 * enabled flag and the resolved target ratio.
 */
package com.zenleto.kastsize.client;

import com.zenleto.kastsize.KastSize;
import com.zenleto.kastsize.KastSizeConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;

/**
 * Client-side entry point: key bindings and tick handling.
 */
public class KastSizeClient implements ClientModInitializer {
    private static KeyMapping toggleKey;
    private static KeyMapping menuKey;

    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath(KastSize.MOD_ID, "main"));

    @Override
    public void onInitializeClient() {
        KastSize.init();

        // The char '5' widens to 53, GLFW's code for the 5 key, so the toggle defaults to that
        // key.
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key." + KastSize.MOD_ID + ".toggle",
                InputConstants.Type.KEYBOARD,
                '5',
                CATEGORY
        ));

        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key." + KastSize.MOD_ID + ".menu",
                InputConstants.Type.KEYBOARD,
                InputConstants.UNKNOWN.getValue(),
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        KastSize.LOGGER.info("[KastSize] Client initialized. Current preset: {}, customAspect={}, useCustom={}",
                KastSize.getConfig().getPresetEnum().getDisplayName(),
                KastSize.getConfig().customAspect,
                KastSize.getConfig().useCustomAspect);
    }

    private void onClientTick(Minecraft client) {
        // Skips polling when no player exists; the chat message and sound below both go through
        // client.player.
        if (client.player == null) return;

        // Loops so that each press queued within one tick toggles; an even count leaves the state
        // unchanged.
        while (toggleKey.consumeClick()) {
            toggleStretch(client);
        }

        while (menuKey.consumeClick()) {
            // Passes a null parent, which KastSizeScreen.onClose hands back to setScreenAndShow
            // when the screen closes.
            client.setScreenAndShow(new KastSizeScreen(null));
        }
    }

    private void toggleStretch(Minecraft client) {
        KastSizeConfig config = KastSize.getConfig();
        config.enabled = !config.enabled;
        KastSize.saveConfig();

        if (config.showChatMessages && client.player != null) {
            // A custom ratio is shown as a rounded ninth, e.g. 2.333 becomes "21:9"; otherwise the
            // preset's label is used.
            String modeInfo = config.useCustomAspect
                    ? Math.round(config.customAspect * 9) + ":9"
                    : config.getPresetEnum().getDisplayName();

            Component stateText = Component.translatable(config.enabled
                    ? "chat.kastsize.state.enabled"
                    : "chat.kastsize.state.disabled")
                    .withStyle(config.enabled ? ChatFormatting.GREEN : ChatFormatting.RED);

            Component modeText = Component.literal(modeInfo).withStyle(ChatFormatting.AQUA);

            Component msg = Component.translatable("chat.kastsize.toggle", stateText, modeText)
                    .withStyle(ChatFormatting.GOLD);

            client.player.sendSystemMessage(msg);
        }

        if (config.playToggleSound && client.player != null) {
            // A pitch of 1.05 on enable and 0.95 on disable makes the two states sound different.
            client.player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f, config.enabled ? 1.05f : 0.95f);
        }
    }

    public static boolean isStretchEnabled() {
        return KastSize.getConfig().enabled;
    }

    /** Resolves the configured target aspect ratio (w/h). */
    public static float getTargetAspectRatio() {
        KastSizeConfig config = KastSize.getConfig();
        // The custom ratio wins whenever useCustomAspect is set; this ignores enabled, which
        // isStretchEnabled reports.
        if (config.useCustomAspect) {
            return config.customAspect;
        }
        return config.getPresetEnum().getAspectRatio();
    }
}

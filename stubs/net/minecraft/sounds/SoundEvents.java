package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for Minecraft's sound registry: the sound the mod plays.
 */
public final class SoundEvents {
    public static final Holder<SoundEvent> UI_BUTTON_CLICK =
            new Holder<>(new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "ui.button.click")));

    public record Holder<T>(T value) {
    }
}

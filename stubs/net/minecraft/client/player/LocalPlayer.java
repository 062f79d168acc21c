package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

/**
 * Stand-in for Minecraft's client player: prints its chat lines and sounds.
 */
public class LocalPlayer {
    public int hurtTime;

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message.getString());
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.location() + " pitch " + pitch);
    }
}

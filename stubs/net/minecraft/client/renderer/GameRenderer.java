package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for Minecraft's game renderer: a frame returns its camera tilt, the hurt shake.
 */
public class GameRenderer {
    private final Minecraft minecraft;
    private float cameraTilt;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public float render() {
        cameraTilt = 0;
        bobHurt();
        return cameraTilt;
    }

    private void bobHurt() {
        // Linear in hurtTime here; Minecraft's tilt follows a sine curve.
        cameraTilt = minecraft.player.hurtTime * 1.4f;
    }
}

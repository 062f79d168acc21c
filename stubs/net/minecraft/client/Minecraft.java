package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

/**
 * Stand-in for Minecraft's client: the player, the open screen and the renderer.
 */
public class Minecraft {
    public LocalPlayer player;
    public Screen screen;
    public final GameRenderer gameRenderer = new GameRenderer(this);

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this);
        }
    }
}

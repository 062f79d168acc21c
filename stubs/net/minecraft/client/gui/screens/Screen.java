package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's screen: a title and the widgets that init() adds, in an 854x480 window.
 */
public abstract class Screen {
    public final List<AbstractWidget> renderables = new ArrayList<>();
    private final Component title;
    protected Minecraft minecraft;
    /**
     * The size is fixed at 854 by 480 here, while Minecraft sets it from the window on init.
     */
    protected int width = 854;
    protected int height = 480;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public Component getTitle() {
        return title;
    }

    public void onClose() {
        minecraft.setScreenAndShow(null);
    }

    public boolean isPauseScreen() {
        return true;
    }
}

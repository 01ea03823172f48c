// Stand-in for the game's screen (its widgets draw nothing).
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    protected int width, height;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.title = title; }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() { return children; }
    public AbstractWidget getFocused() { return focused; }
    public void setFocused(AbstractWidget widget) { focused = widget; }

    /**
     * Handles only Escape; the game's screen also moves focus with Tab and the arrow keys.
     */
    public boolean keyPressed(KeyEvent event) {
        boolean close = event.key() == GLFW.GLFW_KEY_ESCAPE && shouldCloseOnEsc();
        if (close) onClose();
        return close;
    }

    public boolean shouldCloseOnEsc() { return true; }
    public void onClose() { Minecraft.getInstance().setScreen(null); }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}

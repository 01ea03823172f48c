// Stand-in for the game's widget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean active = true, visible = true;
    protected int x, width;
    private Component message;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int width, Component message) {
        this.x = x;
        this.width = width;
        this.message = message;
    }

    public void setX(int x) { this.x = x; }
    public void setWidth(int width) { this.width = width; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public Tooltip getTooltip() { return tooltip; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    /**
     * The game's widget has no onPress; its buttons define one.
     */
    public void onPress() {}
}

// Stand-in for the game's renderer: each draw call prints the text it draws.
package net.minecraft.client.gui;

import java.io.PrintStream;

public record GuiGraphics(PrintStream out) {
    public void drawString(Font font, String text, int x, int y, int color) { out.println(text); }
}

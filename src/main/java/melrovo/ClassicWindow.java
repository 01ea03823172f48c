/*
 * The window both classic screens share: 176 px wide and centred, the title with the counter at its
 * right, body rows of 22 px from top, the detail under them and footer rows at the bottom.
 */
package melrovo;

import com.cyberday1.neoorigins.screen.model.OriginDetailViewModel;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public abstract class ClassicWindow extends Screen {
    /** The class layer, whose origins show no impact. */
    public static final Identifier CLASS_LAYER = Identifier.parse("neoorigins:class");
    protected static final int WIDTH = 176;
    private static final int ROW = 22;

    protected int winX, top;
    private int detailY, footerY;
    private OriginDetailViewModel detail = OriginDetailViewModel.EMPTY;
    private Component note;

    protected ClassicWindow(Component title) {
        super(title);
    }

    protected void layout(int bodyRows, int footerRows) {
        winX = (width - WIDTH) / 2;
        top = 24; // under the title line
        detailY = top + bodyRows * ROW + 4;
        footerY = height - footerRows * ROW - 4;
    }

    protected int row1Y() { return footerY; }

    protected int row2Y() { return footerY + ROW; }

    protected void setDetail(OriginDetailViewModel detail, Component note) {
        this.detail = detail;
        this.note = note;
    }

    protected abstract Component windowTitle();

    protected abstract String counter();

    protected abstract Component emptyMessage();

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(font, windowTitle().getString(), winX, top - 16, 0xFFFFFF);
        String counter = counter();
        if (!counter.isEmpty()) graphics.drawString(font, counter, winX + WIDTH - font.width(counter), top - 16, 0xA0A0A0);
        if (detail == OriginDetailViewModel.EMPTY) {
            drawWrapped(graphics, emptyMessage(), detailY, 0xA0A0A0);
        } else {
            int y = drawWrapped(graphics, detail.name(), detailY, 0xFFFFFF);
            for (Component line : detail.lines()) y = drawWrapped(graphics, line, y, 0xA0A0A0);
            if (note != null) drawWrapped(graphics, note, y + 4, 0xFF5555);
        }
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    /** Returns the y under the wrapped text. */
    private int drawWrapped(GuiGraphics graphics, Component text, int y, int color) {
        for (String line : font.split(text.getString(), WIDTH)) {
            graphics.drawString(font, line, winX, y, color);
            y += font.lineHeight;
        }
        return y;
    }
}

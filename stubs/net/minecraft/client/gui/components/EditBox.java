// Stand-in for the game's text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, width, message); }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    /**
     * The hint is dropped; the game's box shows it while empty.
     */
    public void setHint(Component hint) {}
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public String getValue() { return value; }

    public void setValue(String text) {
        text = text.substring(0, Math.min(text.length(), maxLength));
        if (text.equals(value)) return;
        value = text;
        responder.accept(text);
    }
}

// Stand-in for the game's button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }

    private final OnPress press;

    private Button(Builder b) {
        super(b.x, b.width, b.message);
        press = b.press;
    }

    public static Builder builder(Component message, OnPress press) { return new Builder(message, press, 0, 0); }

    @Override
    public void onPress() { press.onPress(this); }

    public record Builder(Component message, OnPress press, int x, int width) {
        /**
         * Drops y and height, which the game's builder keeps.
         */
        public Builder bounds(int x, int y, int width, int height) { return new Builder(message, press, x, width); }
        public Button build() { return new Button(this); }
    }
}

// Stand-in for the game's shared components.
package net.minecraft.network.chat;

public interface CommonComponents {
    Component GUI_DONE = Component.translatable("gui.done");
}

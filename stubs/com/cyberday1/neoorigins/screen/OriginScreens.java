// Stand-in for the origins mod's screen hook: a skin hands in its screens, and the mod opens them.
package com.cyberday1.neoorigins.screen;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

public final class OriginScreens {
    public interface PickerFactory { Screen create(boolean isOrb, boolean forceReselect, List<Identifier> scopedLayers); }

    private static PickerFactory picker;
    private static Supplier<Screen> info;

    public static void register(PickerFactory pickerFactory, Supplier<Screen> infoFactory) {
        picker = pickerFactory;
        info = infoFactory;
    }

    public static void openPicker(boolean isOrb, boolean forceReselect, List<Identifier> scopedLayers) {
        Minecraft.getInstance().setScreen(picker.create(isOrb, forceReselect, scopedLayers));
    }

    public static void openInfo() { Minecraft.getInstance().setScreen(info.get()); }
}

// Stand-in for the game client's start: constructs the mod as the loader would, then acts on lines.
package net.minecraft.client.main;

import com.cyberday1.neoorigins.api.origin.*;
import com.cyberday1.neoorigins.client.ClientOriginState;
import com.cyberday1.neoorigins.data.*;
import com.cyberday1.neoorigins.screen.OriginScreens;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Main {
    /**
     * Unlike the game's Main, which reads launch options and starts the client, this one acts on
     * each line of the file named first and then of standard input, printing the screen after each
     * command and a line starting with ? for a failing one.
     */
    public static void main(String[] args) throws IOException {
        new melrovo.ClassicGui();
        Stream.concat(Files.lines(Path.of(args[0])), new BufferedReader(new InputStreamReader(System.in)).lines()).forEach(line -> {
            try {
                if (act(line)) print(System.out);
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
        });
    }

    /** Acts on a line; false for a data or blank line, which prints nothing. */
    public static boolean act(String line) {
        String[] w = line.trim().split(" +", 7);
        Screen screen = Minecraft.getInstance().screen;
        switch (w[0]) {
            case "layer" -> LayerDataManager.INSTANCE.register(new OriginLayer(Identifier.parse(w[1]), Component.literal(w[4]),
                    Integer.parseInt(w[2]), Boolean.parseBoolean(w[3]), new ArrayList<>()));
            case "origin" -> {
                Identifier id = Identifier.parse(w[2]);
                OriginDataManager.INSTANCE.register(new Origin(id, Component.literal(w[5]), Component.literal(w[6]),
                        Integer.parseInt(w[3]), Identifier.parse(w[4])));
                LayerDataManager.INSTANCE.getLayer(Identifier.parse(w[1])).origins().add(id);
            }
            case "claim" -> ClientOriginState.setClaim(Identifier.parse(w[1]), w.length > 2 ? w[2] : null);
            case "picker" -> {
                List<String> words = new ArrayList<>(List.of(w).subList(1, w.length));
                boolean orb = words.remove("orb"), force = words.remove("force");
                OriginScreens.openPicker(orb, force, words.stream().map(Identifier::parse).toList());
            }
            case "info" -> OriginScreens.openInfo();
            case "click" -> {
                AbstractWidget widget = screen.children().get(Integer.parseInt(w[1]));
                if (widget.active && widget.visible) {
                    screen.setFocused(widget);
                    widget.onPress();
                }
            }
            case "type" -> {
                screen.setFocused(screen.children().get(0));
                ((EditBox) screen.getFocused()).setValue(w.length > 1 ? w[1] : "");
            }
            case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(w[1]), 0, 0));
            default -> {
                if (!w[0].isEmpty()) throw new IllegalArgumentException(line);
            }
        }
        return !Set.of("", "layer", "origin").contains(w[0]);
    }

    /** Prints the open screen: the text its render drew, then each widget. */
    public static void print(PrintStream out) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            out.println("(no screen)");
            return;
        }
        screen.render(new GuiGraphics(out), 0, 0, 0);
        for (int i = 0; i < screen.children().size(); i++) {
            AbstractWidget w = screen.children().get(i);
            out.println("[" + i + "] " + w.getMessage().getString()
                    + (w instanceof EditBox box ? " \"" + box.getValue() + "\"" : "")
                    + (!w.visible ? " (hidden)" : w.active ? "" : " (inactive)")
                    + (w.getTooltip() == null ? "" : " tooltip: " + w.getTooltip().message().getString()));
        }
        out.println();
    }
}

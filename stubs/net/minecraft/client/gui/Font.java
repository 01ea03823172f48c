// Stand-in for the game's font: every character 6 px wide, lines 9 px high.
package net.minecraft.client.gui;

import java.util.*;

public class Font {
    public final int lineHeight = 9;

    /**
     * The game's font instead measures each glyph's own width.
     */
    public int width(String text) { return text.length() * 6; }

    public List<String> split(String text, int width) {
        List<String> lines = new ArrayList<>(List.of(""));
        for (String word : text.split(" ")) {
            String last = lines.get(lines.size() - 1), longer = last.isEmpty() ? word : last + " " + word;
            if (width(longer) > width && !last.isEmpty()) lines.add(word);
            else lines.set(lines.size() - 1, longer);
        }
        return lines;
    }
}

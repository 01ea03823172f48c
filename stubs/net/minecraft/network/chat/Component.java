// Stand-in for the game's text component: literal, or a key never translated.
package net.minecraft.network.chat;

import java.util.Arrays;

public record Component(String text, Object... args) {
    public static Component literal(String text) { return new Component(text); }
    public static Component empty() { return literal(""); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    /** The literal text, or the key with its arguments' strings in brackets. */
    public String getString() {
        return args.length == 0 ? text : text + Arrays.stream(args)
                .map(a -> a instanceof Component c ? c.getString() : a).toList();
    }
}

// Stand-in for the game's resource identifier: namespace:path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }
}

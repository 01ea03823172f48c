// Stand-in for the origins mod's client state: the player's origins and others' claims.
package com.cyberday1.neoorigins.client;

import com.cyberday1.neoorigins.screen.PickerScreen;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class ClientOriginState {
    private static final Map<Identifier, Identifier> ORIGINS = new HashMap<>();
    private static final Map<Identifier, String> CLAIMS = new HashMap<>();

    public static Map<Identifier, Identifier> getOrigins() { return ORIGINS; }
    public static Map<Identifier, String> getClaims() { return CLAIMS; }

    public static void setClaim(Identifier origin, String player) {
        if (player == null) CLAIMS.remove(origin);
        else CLAIMS.put(origin, player);
        if (Minecraft.getInstance().screen instanceof PickerScreen picker) picker.onClaimsChanged();
    }
}

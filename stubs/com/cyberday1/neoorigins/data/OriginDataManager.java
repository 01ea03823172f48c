// Stand-in for the origins mod's origin data, filled as a data reload would.
package com.cyberday1.neoorigins.data;

import com.cyberday1.neoorigins.api.origin.Origin;
import java.util.*;
import net.minecraft.resources.Identifier;

public enum OriginDataManager {
    INSTANCE;

    private final Map<Identifier, Origin> origins = new HashMap<>();

    public void register(Origin origin) { origins.put(origin.id(), origin); }
    public Origin getOrigin(Identifier id) { return origins.get(id); }
}

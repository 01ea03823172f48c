// Stand-in for the origins mod's layer data, filled as a data reload would.
package com.cyberday1.neoorigins.data;

import com.cyberday1.neoorigins.api.origin.OriginLayer;
import java.util.*;
import net.minecraft.resources.Identifier;

public enum LayerDataManager {
    INSTANCE;

    private final Map<Identifier, OriginLayer> layers = new HashMap<>();

    public void register(OriginLayer layer) { layers.put(layer.id(), layer); }
    public OriginLayer getLayer(Identifier id) { return layers.get(id); }

    public List<OriginLayer> getSortedLayers() {
        return layers.values().stream().sorted(Comparator.comparingInt(OriginLayer::order)).toList();
    }
}

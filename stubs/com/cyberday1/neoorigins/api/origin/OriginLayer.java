// Stand-in for the origins mod's layer: its origin ids in manual order.
package com.cyberday1.neoorigins.api.origin;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record OriginLayer(Identifier id, Component name, int order, boolean allowRandom, List<Identifier> origins) {}

// Stand-in for the origins mod's origin.
package com.cyberday1.neoorigins.api.origin;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record Origin(Identifier id, Component name, Component description, int impact, Identifier originClass) {}

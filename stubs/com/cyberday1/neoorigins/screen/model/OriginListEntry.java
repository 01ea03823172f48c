// Stand-in for the origins mod's picker row: an origin, or the header of a section.
package com.cyberday1.neoorigins.screen.model;

import net.minecraft.resources.Identifier;

public record OriginListEntry(Identifier id, boolean isSectionHeader) {}

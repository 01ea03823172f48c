// Stand-in for the origins mod's detail view model: an origin's name, description and impact.
package com.cyberday1.neoorigins.screen.model;

import com.cyberday1.neoorigins.api.origin.Origin;
import com.cyberday1.neoorigins.data.OriginDataManager;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record OriginDetailViewModel(Component name, List<Component> lines) {
    public static final OriginDetailViewModel EMPTY = new OriginDetailViewModel(Component.empty(), List.of());

    public static OriginDetailViewModel compute(Identifier id, boolean isClassLayer) {
        Origin o = OriginDataManager.INSTANCE.getOrigin(id);
        return new OriginDetailViewModel(o.name(), isClassLayer ? List.of(o.description())
                : List.of(o.description(), Component.translatable("gui.neoorigins.impact", o.impact())));
    }

    public static OriginDetailViewModel computeForPlayer(Identifier id, boolean isClassLayer) {
        return compute(id, isClassLayer);
    }
}

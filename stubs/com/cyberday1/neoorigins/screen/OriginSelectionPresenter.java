// Stand-in for the origins mod's picker logic.
package com.cyberday1.neoorigins.screen;

import com.cyberday1.neoorigins.api.origin.*;
import com.cyberday1.neoorigins.client.ClientOriginState;
import com.cyberday1.neoorigins.data.*;
import com.cyberday1.neoorigins.screen.model.OriginListEntry;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.resources.Identifier;

public class OriginSelectionPresenter {
    public enum SortMode { MANUAL, NAME_ASC, NAME_DESC, CLASS, IMPACT_ASC }

    private List<Identifier> scopedLayers;
    private boolean forceReselect;
    private SortMode sortMode;
    private List<OriginLayer> layers;
    private int layerIndex;
    private List<OriginListEntry> rows;
    private String search = "";
    private Identifier selected;

    public void setScopedLayers(List<Identifier> layerIds) { scopedLayers = layerIds; }
    public void setForceReselect(boolean force) { forceReselect = force; }
    public void setSortMode(SortMode mode) { sortMode = mode; }
    public SortMode sortMode() { return sortMode; }

    /** False when no layer is left to pick. */
    public boolean init() {
        layers = LayerDataManager.INSTANCE.getSortedLayers().stream()
                .filter(l -> scopedLayers.isEmpty() || scopedLayers.contains(l.id()))
                .filter(l -> forceReselect || !ClientOriginState.getOrigins().containsKey(l.id())).toList();
        return !layers.isEmpty();
    }

    public boolean isDone() { return layerIndex >= layers.size(); }
    public OriginLayer currentLayer() { return layers.get(layerIndex); }
    public int currentLayerIndex() { return layerIndex; }

    public void buildRows() {
        List<Origin> origins = new ArrayList<>(currentLayer().origins().stream()
                .map(OriginDataManager.INSTANCE::getOrigin).toList());
        Comparator<Origin> byName = Comparator.comparing(o -> o.name().getString(), String.CASE_INSENSITIVE_ORDER);
        switch (sortMode) {
            case NAME_ASC -> origins.sort(byName);
            case NAME_DESC -> origins.sort(byName.reversed());
            case CLASS -> origins.sort(Comparator.comparing(o -> o.originClass().toString()));
            case IMPACT_ASC -> origins.sort(Comparator.comparingInt(Origin::impact));
        }
        rows = new ArrayList<>();
        Identifier section = null;
        for (Origin o : origins) {
            if (sortMode == SortMode.CLASS && !o.originClass().equals(section)) {
                rows.add(new OriginListEntry(section = o.originClass(), true));
            }
            rows.add(new OriginListEntry(o.id(), false));
        }
    }

    public boolean setSearch(String text) {
        if (text.equalsIgnoreCase(search)) return false;
        search = text.toLowerCase(Locale.ROOT);
        return true;
    }

    public List<OriginListEntry> filteredRows() {
        return rows.stream().filter(r -> r.isSectionHeader() || OriginDataManager.INSTANCE.getOrigin(r.id())
                .name().getString().toLowerCase(Locale.ROOT).contains(search)).toList();
    }

    public void select(Identifier id) { selected = id; }
    public Identifier selectedOriginId() { return selected; }
    public String claimedBy(Identifier id) { return ClientOriginState.getClaims().get(id); }
    public boolean canConfirm() { return !isDone() && selected != null && claimedBy(selected) == null; }

    /** Records the choice, as the server would; true when another layer follows. */
    public boolean confirm() {
        ClientOriginState.getOrigins().put(currentLayer().id(), selected);
        return ++layerIndex < layers.size();
    }

    public boolean back() {
        if (layerIndex == 0) return false;
        layerIndex--;
        return true;
    }

    public Identifier randomIdAmong(List<Identifier> ids) {
        List<Identifier> free = ids.stream().filter(id -> claimedBy(id) == null).toList();
        return free.isEmpty() ? null : free.get(ThreadLocalRandom.current().nextInt(free.size()));
    }
}

/*
 * Walks the player through choosing an origin for each layer, with OriginSelectionPresenter
 * holding the layer, row and selection state. init configures the presenter and builds the
 * widgets, or closes at once if the presenter refuses to start. buildRows and rebuildIds then
 * reduce the filtered rows to the flat ids list. show pushes ids[index] into the presenter as the
 * selection and fills the detail panel, and updateButtons brings every widget into line with the
 * presenter. Confirming moves on to the next layer through newLayer, or closes once picking is
 * finished, and the sort choice survives reopening through the static lastSort.
 */
package melrovo;

import com.cyberday1.neoorigins.client.NeoOriginsClientConfig;
import com.cyberday1.neoorigins.screen.OriginSelectionPresenter;
import com.cyberday1.neoorigins.screen.OriginSelectionPresenter.SortMode;
import com.cyberday1.neoorigins.screen.PickerScreen;
import com.cyberday1.neoorigins.screen.model.OriginDetailViewModel;
import com.cyberday1.neoorigins.screen.model.OriginListEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

/**
 * The classic-skin origin picker: search box, sort cycle, browsing, random/back, in the
 * {@link ClassicWindow} chrome. Selection logic is delegated to the shared
 * {@link com.cyberday1.neoorigins.screen.OriginSelectionPresenter}.
 */
public class ClassicPickerScreen extends ClassicWindow implements PickerScreen {
    /** Last-used sort mode, remembered for the JVM session. */
    private static SortMode lastSort;

    /**
     * Passed only to Compat when deciding Esc and close behaviour.
     */
    private final boolean isOrb;
    private final boolean forceReselect;
    private final List<Identifier> scopedLayers;
    private final OriginSelectionPresenter presenter = new OriginSelectionPresenter();

    /** Ids in display order for the current layer + filter — computed once, shared by nav and random. */
    private List<Identifier> ids = List.of();
    /**
     * Position within ids; it is kept valid by rebuildIds and by the wrapping in browse.
     */
    private int index;

    EditBox search;
    private Button sort, prev, next, select, random, back;

    public ClassicPickerScreen(boolean isOrb, boolean forceReselect, List<Identifier> scopedLayers) {
        super(Component.translatable("screen.neoorigins.choose_origin"));
        this.isOrb = isOrb;
        this.forceReselect = forceReselect;
        // Null becomes an empty list; the copy keeps later changes to the caller's list out of
        // this screen.
        this.scopedLayers = scopedLayers == null ? List.of() : List.copyOf(scopedLayers);
    }

    @Override
    protected void init() {
        presenter.setScopedLayers(scopedLayers);
        presenter.setForceReselect(forceReselect);
        // Carry the last-used sort mode across reopens; seed it from the configured default.
        if (lastSort == null) lastSort = NeoOriginsClientConfig.defaultSortMode();
        presenter.setSortMode(lastSort);
        // When init fails the screen closes before any widget exists, so select stays null;
        // onClaimsChanged checks for that.
        if (!presenter.init()) { onClose(); return; }

        // Body: search box on the top row beside the sort button.
        layout(1, 2);
        // Narrow search field (70px) so it leaves room for the sort button in the 176px window.
        search = addRenderableWidget(new EditBox(font, winX + 1, top + 1, 70, 18,
                Component.translatable("gui.neoorigins.search.label")));
        search.setMaxLength(64);
        search.setHint(Component.translatable("gui.neoorigins.search.hint"));
        // Typing rebuilds the list only when the presenter reports that the search changed, and it
        // keeps the current origin selected if it still matches.
        search.setResponder(text -> { if (presenter.setSearch(text)) rebuildIds(true); });
        sort = addRenderableWidget(Button.builder(Component.empty(), b -> cycleSort())
                .bounds(winX + 76, top, 100, 20).build());

        // Footer: < select > and, beneath, random | back.
        prev = addRenderableWidget(Button.builder(Component.literal("<"), b -> browse(-1))
                .bounds(winX, row1Y(), 20, 20).build());
        select = addRenderableWidget(Button.builder(Component.empty(), b -> confirm())
                .bounds(winX + 24, row1Y(), 128, 20).build());
        next = addRenderableWidget(Button.builder(Component.literal(">"), b -> browse(1))
                .bounds(winX + WIDTH - 20, row1Y(), 20, 20).build());
        random = addRenderableWidget(Button.builder(Component.translatable("button.neoorigins.random"), b -> pickRandom())
                .bounds(winX, row2Y(), 86, 20).build());
        // Stepping back to the previous layer rebuilds the rows and clears the search, but only
        // when the presenter moves.
        back = addRenderableWidget(Button.builder(Component.translatable("gui.neoorigins_classic_gui.back"), b -> { if (presenter.back()) newLayer(); })
                .bounds(winX + 88 + 2, row2Y(), 86, 20).build());

        // The rows must exist before rebuildIds reads them.
        presenter.buildRows();
        rebuildIds(false);
    }

    /**
     * Rebuilds the display list (the filtered rows minus section headers). When
     * {@code keepSelection}, the previously-selected origin stays selected if it's still present.
     */
    private void rebuildIds(boolean keepSelection) {
        Identifier prev = keepSelection ? presenter.selectedOriginId() : null;
        List<Identifier> out = new ArrayList<>();
        for (OriginListEntry row : presenter.filteredRows()) {
            if (!row.isSectionHeader()) out.add(row.id());
        }
        ids = out;
        // indexOf returns -1 when the old origin has been filtered out, and the max turns that
        // into 0. With no kept selection the list starts at its first entry.
        index = Math.max(0, prev == null ? 0 : ids.indexOf(prev));
        show();
    }

    /** Selects the origin at {@link #index} and fills the right panel for it. */
    private void show() {
        if (ids.isEmpty()) {
            // Clearing the presenter's selection here stops an origin that is no longer visible
            // from staying confirmable.
            presenter.select(null);
            setDetail(OriginDetailViewModel.EMPTY, null);
        } else {
            Identifier id = ids.get(index);
            presenter.select(id);
            String claimedBy = presenter.claimedBy(id);
            setDetail(OriginDetailViewModel.compute(id,
                            CLASS_LAYER.equals(presenter.currentLayer().id())),
                    claimedBy == null ? null
                            : Component.translatable("gui.neoorigins.picker.claimed_by", claimedBy));
        }
        updateButtons();
    }

    private void updateButtons() {
        // Both arrows are enabled together, and only when there is something to step to.
        prev.active = next.active = ids.size() > 1;
        String claimedBy = presenter.claimedBy(presenter.selectedOriginId());
        select.active = presenter.canConfirm();
        // A claimed origin relabels the button and adds a tooltip naming the claimant, while
        // canConfirm alone decides whether the button is active.
        select.setMessage(Component.translatable(claimedBy == null
                ? "gui.neoorigins_classic_gui.select" : "gui.neoorigins.picker.claimed"));
        select.setTooltip(claimedBy == null ? null
                : Tooltip.create(Component.translatable("gui.neoorigins.picker.claimed_by", claimedBy)));
        random.visible = presenter.currentLayer().allowRandom();
        random.active = !ids.isEmpty();
        back.active = presenter.currentLayerIndex() > 0;
        // Widen "back" to fill the row when "random" is hidden (non-random layer).
        back.setX(random.visible ? winX + 88 + 2 : winX);
        // Back moves to winX + 90 with width 86 beside random, ending at 176, or spans the full
        // 176 when random is hidden.
        back.setWidth(random.visible ? 86 : WIDTH);
        // The switch has no default, so adding a SortMode constant fails compilation until it is
        // given a label here.
        sort.setMessage(Component.translatable("gui.neoorigins_classic_gui.sort", switch (presenter.sortMode()) {
            case MANUAL -> Component.translatable("gui.neoorigins.sort.manual");
            case NAME_ASC -> Component.translatable("gui.neoorigins.sort.name_asc");
            case NAME_DESC -> Component.translatable("gui.neoorigins.sort.name_desc");
            case CLASS -> Component.translatable("gui.neoorigins.sort.class");
            case IMPACT_ASC -> Component.translatable("gui.neoorigins.sort.impact");
        }));
    }

    /** Steps the selection through the visible list by {@code delta} (wrapping). */
    void browse(int delta) {
        if (ids.size() <= 1) return;
        index = Math.floorMod(index + delta, ids.size());
        show();
    }

    private void cycleSort() {
        SortMode[] modes = SortMode.values();
        // Moves to the next mode and wraps from the last back to the first. It is stored
        // statically so the next opened picker starts with it.
        lastSort = modes[(presenter.sortMode().ordinal() + 1) % modes.length];
        presenter.setSortMode(lastSort);
        newLayer(); // re-scan in the new order
    }

    /** Random pick among the visible (already filtered) list. */
    private void pickRandom() {
        Identifier picked = presenter.randomIdAmong(ids);
        if (picked != null) {
            index = ids.indexOf(picked);
            show();
        }
    }

    void confirm() {
        // Repeats the button's active check, because confirm is package-visible and can be called
        // without the button.
        if (!presenter.canConfirm()) return;
        // A true result means another layer follows. Otherwise the screen closes.
        if (presenter.confirm()) newLayer();
        else onClose(); // picking finished
    }

    /** Re-scans the current layer's rows, clears the search and resets the selection. */
    private void newLayer() {
        presenter.buildRows();
        // The search is cleared so the new layer or sort order starts unfiltered, and
        // rebuildIds(false) then selects the first origin.
        search.setValue("");
        rebuildIds(false);
    }

    /** A claim changed — re-evaluate the selected origin's availability. */
    public void onClaimsChanged() {
        // Skipped when picking is finished or init closed early, since show reads the presenter's
        // current layer and the widgets.
        if (!presenter.isDone() && select != null) show();
    }

    // --- ClassicWindow hooks ---
    @Override
    protected Component windowTitle() {
        return presenter.isDone() ? title
                : Component.translatable("screen.neoorigins.choose_prompt", presenter.currentLayer().name());
    }

    @Override
    protected String counter() {
        // Blank when nothing matches; otherwise, for example, "4/12" for the fourth of twelve
        // origins.
        return ids.isEmpty() ? "" : (index + 1) + "/" + ids.size();
    }

    @Override
    protected Component emptyMessage() {
        return Component.translatable("gui.neoorigins_classic_gui.no_match");
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Arrow keys browse only while focus is outside an EditBox, so in the search field they
        // still move the text cursor.
        if (!(getFocused() instanceof EditBox)) {
            if (event.key() == GLFW.GLFW_KEY_LEFT)  { browse(-1); return true; }
            if (event.key() == GLFW.GLFW_KEY_RIGHT) { browse(1);  return true; }
        }
        return super.keyPressed(event);
    }

    // --- PickerScreen seam ---

    @Override public boolean shouldCloseOnEsc() { return Compat.shouldCloseOnEsc(isOrb, presenter); }

    /**
     * Every close, including the early one from a failed init, goes through Compat with the orb
     * flag and the presenter.
     */
    @Override public void onClose() { Compat.onPickerClosed(isOrb, presenter); }
}

/*
 * Shows the origins the client player holds, one layer at a time, in the shared window's detail
 * panel. Each time the screen is initialised, init rebuilds a tab for every sorted layer whose
 * held origin is still known to the origin data, keeps the current position within range, adds the
 * buttons and calls show. The < and > buttons and the left and right arrow keys wrap through the
 * tabs, and the title and counter read the same index.
 */
package melrovo;

import com.cyberday1.neoorigins.api.origin.OriginLayer;
import com.cyberday1.neoorigins.client.ClientOriginState;
import com.cyberday1.neoorigins.data.LayerDataManager;
import com.cyberday1.neoorigins.data.OriginDataManager;
import com.cyberday1.neoorigins.screen.model.OriginDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

/**
 * The classic skin of the origin info screen.
 * Renders every layer you hold an origin for; with several, {@code < >} browse between them.
 */
public class ClassicInfoScreen extends ClassicWindow {

    private record Tab(OriginLayer layer, Identifier origin) {}

    private final List<Tab> tabs = new ArrayList<>();
    private int index;

    public ClassicInfoScreen() {
        super(Component.translatable("screen.neoorigins.origin_info"));
    }

    @Override
    protected void init() {
        tabs.clear();
        Map<Identifier, Identifier> origins = ClientOriginState.getOrigins();
        for (OriginLayer layer : LayerDataManager.INSTANCE.getSortedLayers()) {
            Identifier origin = origins.get(layer.id());
            if (origin != null && OriginDataManager.INSTANCE.getOrigin(origin) != null) {
                tabs.add(new Tab(layer, origin));
            }
        }
        // Keeps the remembered position valid after the tabs are rebuilt: with index 2 and only
        // two tabs it becomes 1, and with no tabs it becomes 0, which show treats as empty.
        index = Math.min(index, Math.max(0, tabs.size() - 1));

        layout(0, 1);
        // The browse buttons appear only with two or more tabs, and Done sits between them: 20 + 4
        // + 128 + 4 + 20 = 176 across the row.
        if (tabs.size() > 1) {
            addRenderableWidget(Button.builder(Component.literal("<"), b -> browse(-1))
                    .bounds(winX, row1Y(), 20, 20).build());
            addRenderableWidget(Button.builder(Component.literal(">"), b -> browse(1))
                    .bounds(winX + WIDTH - 20, row1Y(), 20, 20).build());
        }
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(winX + 24, row1Y(), 128, 20).build());
        show();
    }

    private void show() {
        if (tabs.isEmpty()) {
            setDetail(OriginDetailViewModel.EMPTY, null);
            return;
        }
        Tab tab = tabs.get(index);
        // The second argument is true only when this tab's layer id equals CLASS_LAYER.
        setDetail(OriginDetailViewModel.computeForPlayer(
                tab.origin(), CLASS_LAYER.equals(tab.layer().id())), null);
    }

    private void browse(int delta) {
        if (tabs.size() <= 1) return;
        // floorMod wraps in both directions: at index 0 with delta -1 and three tabs, the index
        // becomes 2.
        index = Math.floorMod(index + delta, tabs.size());
        show();
    }

    @Override
    protected Component windowTitle() {
        return tabs.isEmpty() ? title : tabs.get(index).layer().name();
    }

    @Override
    protected String counter() {
        // With three tabs at index 1 this gives "2/3"; a single tab shows no counter.
        return tabs.size() > 1 ? (index + 1) + "/" + tabs.size() : "";
    }

    @Override
    protected Component emptyMessage() {
        return Component.translatable("gui.neoorigins_classic_gui.no_origin");
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Arrow keys are consumed even with one tab, where browse does nothing, so they never
        // reach the parent handler.
        if (event.key() == GLFW.GLFW_KEY_LEFT)  { browse(-1); return true; }
        if (event.key() == GLFW.GLFW_KEY_RIGHT) { browse(1);  return true; }
        return super.keyPressed(event);
    }
}

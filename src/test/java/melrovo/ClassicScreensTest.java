/*
 * Runs the classic screens through the stub client's command lines and checks the text a render
 * prints. Before each test, the static last sort, the open screen, held origins and claims are
 * cleared, the screens are registered again and the data lines are reloaded. The tests then assert
 * substrings of the printed title, counter, detail and numbered widget list.
 */
package melrovo;

import static org.junit.jupiter.api.Assertions.*;

import com.cyberday1.neoorigins.client.ClientOriginState;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.common.Mod;
import org.junit.jupiter.api.*;

class ClassicScreensTest {
    @BeforeEach
    void start() throws Exception {
        // The sort is kept across openings, so without this reset one test's choice would open the
        // next test's picker.
        var lastSort = ClassicPickerScreen.class.getDeclaredField("lastSort");
        lastSort.setAccessible(true);
        lastSort.set(null, null);
        Minecraft.getInstance().setScreen(null);
        ClientOriginState.getOrigins().clear();
        ClientOriginState.getClaims().clear();
        new ClassicGui();
        // Each layer line registers a fresh, empty layer in place of the old one, so reloading
        // does not double its origins.
        Files.readAllLines(Path.of("stubs/origins.txt")).forEach(Main::act);
    }

    /** Acts on the lines (split at ;) as the start does, then asserts that the screen it prints holds each part. */
    static void see(String lines, String... parts) {
        for (String line : lines.split(";")) Main.act(line);
        var out = new ByteArrayOutputStream();
        Main.print(new PrintStream(out));
        for (String part : parts) assertTrue(out.toString().contains(part), out + " lacks " + part);
    }

    static Identifier id(String path) { return Identifier.parse("neoorigins:" + path); }

    @Test
    void startHandsTheScreensToTheOriginsMod() {
        assertEquals("neoorigins_classic_gui", ClassicGui.class.getAnnotation(Mod.class).value());
        see("info", "origin_info");
        assertInstanceOf(ClassicInfoScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void pickConfirmsEachLayerThenCloses() {
        // Widget 3 is select; the class layer's detail ends at the description, with no impact
        // line before widget [0].
        see("picker", "choose_prompt[Origin]\n1/4\nHuman\nNo powers at all.\ngui.neoorigins.impact[0]");
        see("click 3", "[Class]\n1/2\nWarrior\nFights up close.\n[0]");
        see("click 3;click 3", "(no screen)");
        assertEquals(Map.of(id("origin"), id("human"), id("class"), id("warrior"), id("pet"), id("wolf")),
                ClientOriginState.getOrigins());
    }

    @Test
    void browseWrapsBothWaysButNotFromTheSearchBox() {
        // Keys 262 and 263 are GLFW's right and left arrows; after typing, the search box keeps
        // focus, so left leaves Sprite at 2/2.
        see("picker;click 2", "4/4\nSprite");
        see("key 262", "1/4\nHuman");
        see("key 263", "4/4\nSprite");
        see("type e;key 263", "2/2\nSprite");
    }

    @Test
    void searchKeepsOrDropsTheSelection() {
        // Filtering by r selects the first match, Dwarf; E keeps Sprite, as the search ignores
        // case.
        see("picker;type r", "1/2\nDwarf");
        see("click 4;type E", "2/2\nSprite");
        see("type xyz", "[Origin]\ngui.neoorigins_classic_gui.no_match\n", "select (inactive)");
    }

    @Test
    void sortCyclesFromTheConfigDefaultAndSurvivesReopening() {
        System.setProperty("neoorigins.defaultSortMode", "NAME_DESC");
        see("picker", "1/4\nSprite");
        System.clearProperty("neoorigins.defaultSortMode");
        // The sort button goes from NAME_DESC to CLASS and empties the box; three presses later,
        // NAME_ASC outlives reopening over the MANUAL default.
        see("type u;click 1", "1/4\nElf", "sort.class]", "\"\"");
        see("click 4", "2/4\nSprite");
        see("click 1;click 1;click 1;picker", "1/4\nDwarf", "sort.name_asc]");
    }

    @Test
    void randomSkipsClaimedOriginsAndHidesWhereNotAllowed() {
        see("picker;claim neoorigins:human P;claim neoorigins:elf P;claim neoorigins:dwarf P;click 5", "4/4\nSprite");
        see("click 3;click 3", "random (hidden)");
    }

    @Test
    void backReturnsToThePreviousLayer() {
        see("picker", "back (inactive)");
        see("click 3;click 6", "[Origin]\n1/4\nHuman");
    }

    @Test
    void claimedOriginIsNamedAndRefused() {
        see("picker;claim neoorigins:human Player2", "claimed_by[Player2]\n[0]",
                "[3] gui.neoorigins.picker.claimed (inactive) tooltip: gui.neoorigins.picker.claimed_by[Player2]");
        ((ClassicPickerScreen) Minecraft.getInstance().screen).confirm();
        see("claim neoorigins:human", "[Origin]\n1/4\nHuman\n", "select\n");
    }

    @Test
    void closeOnEscOnlyForAnOrbAndAtOnceWithNothingToPick() {
        // Key 256 is Escape; only the orb picker closes on it.
        see("picker force;key 256", "[Origin]");
        see("picker orb force;key 256", "(no screen)");
        see("picker neoorigins:pet", "[Pet]");
        see("click 3;picker;click 3;click 3", "(no screen)");
        see("picker", "(no screen)");
        see("picker force", "[Origin]");
    }

    @Test
    void infoShowsTheKnownHeldOriginsInLayerOrder() {
        see("info", "origin_info\ngui.neoorigins_classic_gui.no_origin\n[0] gui.done");
        // The class layer holds an id with no registered origin, which the info screen skips.
        ClientOriginState.getOrigins().putAll(Map.of(id("pet"), id("owl"), id("class"), id("gone")));
        see("info", "Pet\nOwl\n");
        ClientOriginState.getOrigins().put(id("origin"), id("elf"));
        see("info", "Origin\n1/2\nElf\n");
        see("key 263", "Pet\n2/2\nOwl\n");
        see("click 1", "Origin\n1/2\n");
        see("click 2", "(no screen)");
    }
}

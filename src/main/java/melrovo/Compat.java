/* How the classic picker leaves: Esc and close. */
package melrovo;

import com.cyberday1.neoorigins.screen.OriginSelectionPresenter;

import net.minecraft.client.Minecraft;

final class Compat {
    private Compat() {}

    /** An orb pick is optional; a required one closes only when nothing is left. */
    static boolean shouldCloseOnEsc(boolean isOrb, OriginSelectionPresenter presenter) {
        return isOrb || presenter.isDone();
    }

    /** Back to the game. */
    static void onPickerClosed(boolean isOrb, OriginSelectionPresenter presenter) {
        Minecraft.getInstance().setScreen(null);
    }
}

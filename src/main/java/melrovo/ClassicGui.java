/*
 * The mod class the loader constructs. It hands the classic picker and info screens to the origins
 * mod, which opens them from then on.
 */
package melrovo;

import com.cyberday1.neoorigins.screen.OriginScreens;

import net.neoforged.fml.common.Mod;

@Mod("neoorigins_classic_gui")
public class ClassicGui {
    public ClassicGui() {
        OriginScreens.register(ClassicPickerScreen::new, ClassicInfoScreen::new);
    }
}

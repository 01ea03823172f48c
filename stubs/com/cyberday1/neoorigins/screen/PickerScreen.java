// Stand-in for the origins mod's picker seam: an open picker is told when a claim changes.
package com.cyberday1.neoorigins.screen;

public interface PickerScreen {
    void onClaimsChanged();
}

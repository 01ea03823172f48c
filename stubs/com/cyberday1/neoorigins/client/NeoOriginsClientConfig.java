// Stand-in for the origins mod's client config, read from system properties.
package com.cyberday1.neoorigins.client;

import com.cyberday1.neoorigins.screen.OriginSelectionPresenter.SortMode;

public final class NeoOriginsClientConfig {
    public static SortMode defaultSortMode() {
        return SortMode.valueOf(System.getProperty("neoorigins.defaultSortMode", "MANUAL"));
    }
}

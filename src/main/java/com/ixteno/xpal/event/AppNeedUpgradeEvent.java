package com.ixteno.xpal.event;

/**
 * A newer app version is available. Posted without details when the server refuses this
 * version (error 999).
 */
public class AppNeedUpgradeEvent {
    public String version;
    public String url;
    public String title;
    /**
     * True when this version is below the minimum the server supports.
     */
    public boolean force;

    public AppNeedUpgradeEvent() {
    }

    public AppNeedUpgradeEvent(String version, String url, String title, boolean force) {
        this.version = version;
        this.url = url;
        this.title = title;
        this.force = force;
    }
}

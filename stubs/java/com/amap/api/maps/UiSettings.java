// Stands in for the AMap 3D map SDK: the map's control and gesture flags.
package com.amap.api.maps;

public class UiSettings {
    /**
     * These flags are only stored; no control is shown and no gesture is handled.
     */
    private boolean myLocationButtonEnabled, zoomControlsEnabled = true, zoomGesturesEnabled = true,
            scrollGesturesEnabled = true, rotateGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}

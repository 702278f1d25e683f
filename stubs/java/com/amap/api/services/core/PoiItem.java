// Stands in for the AMap search SDK: a place found by a search; the snippet is its address.
package com.amap.api.services.core;

import com.amap.api.Places;

public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet;

    public PoiItem(Places.Place place) {
        point = new LatLonPoint(place.lat, place.lng);
        title = place.name;
        snippet = place.address();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}

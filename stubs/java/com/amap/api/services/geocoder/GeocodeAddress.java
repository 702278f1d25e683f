// Stands in for the AMap search SDK.
package com.amap.api.services.geocoder;

import com.amap.api.Places;
import com.amap.api.services.core.LatLonPoint;

/**
 * Lacks getters of the SDK's class, getFormatAddress among them.
 */
public class GeocodeAddress {
    private final Places.Place place;

    GeocodeAddress(Places.Place place) {
        this.place = place;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }
}

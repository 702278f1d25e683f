// Stands in for the AMap search SDK.
package com.amap.api.services.geocoder;

import com.amap.api.Places;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Lacks many of the SDK's getters, such as getTownship and getRoads.
 */
public class RegeocodeAddress {
    private final Places.Place place;
    private final List<PoiItem> pois;

    RegeocodeAddress(Places.Place place, List<PoiItem> pois) {
        this.place = place;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return place.formatAddress();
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

    public List<PoiItem> getPois() {
        return pois;
    }
}

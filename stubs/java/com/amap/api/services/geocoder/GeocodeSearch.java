// Stands in for the AMap search SDK: geocoding over the places of amap/places.json; answers (rCode 1000) on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Places whose name or address contains the query text, in the given city if one is named. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = query.locationName.trim();
        final List<GeocodeAddress> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (!text.isEmpty() && p.matches(text) && (query.city.isEmpty() || p.city.contains(query.city))) {
                found.add(new GeocodeAddress(p));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), 1000);
            }
        });
    }

    /** The nearest place's address, with the places within the query's radius as its POIs. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude(), lng = query.getPoint().getLongitude();
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : Places.within(Places.all(), lat, lng, query.radius)) pois.add(new PoiItem(p));
        final RegeocodeAddress address = new RegeocodeAddress(Places.nearest(lat, lng), pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }
}

// Stands in for the AMap search SDK: POIs of amap/places.json by keyword, within the bound, nearest first, paged; category not filtered (places have none).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<Places.Place> matching = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.matches(query.query.trim()) && (query.city.isEmpty() || p.city.contains(query.city))) matching.add(p);
        }
        if (bound != null) {
            matching = Places.within(matching, bound.center.getLatitude(), bound.center.getLongitude(), bound.radius);
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        for (Places.Place p : matching) items.add(new PoiItem(p));
        int from = Math.min(items.size(), (query.pageNum - 1) * query.pageSize);
        final ArrayList<PoiItem> page = new ArrayList<>(items.subList(from, Math.min(items.size(), from + query.pageSize)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Always answers 1000, the SDK's success code; this stub never reports the failure
                // codes that the online SDK gives on network or key errors.
                if (listener != null) listener.onPoiSearched(new PoiResult(query, page), 1000);
            }
        });
    }
}

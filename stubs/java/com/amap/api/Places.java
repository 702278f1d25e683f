// Stands in for the AMap SDK's place data: the places of the class path resource amap/places.json.
package com.amap.api;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Places {
    private static List<Place> places;

    public static class Place {
        public String name, province, city, district, street, number, citycode, adcode;
        public double lat, lng;

        public String address() {
            return street + number;
        }

        public String formatAddress() {
            return province + city + district + address();
        }

        public boolean matches(String text) {
            return name.contains(text) || formatAddress().contains(text);
        }

        public double distanceTo(double lat, double lng) {
            return distance(this.lat, this.lng, lat, lng);
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Arrays.asList(new Gson().fromJson(new InputStreamReader(Places.class.getClassLoader()
                    .getResourceAsStream("amap/places.json"), StandardCharsets.UTF_8), Place[].class));
        }
        return places;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || p.distanceTo(lat, lng) < best.distanceTo(lat, lng)) best = p;
        }
        return best;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> within(List<Place> places, final double lat, final double lng, double radius) {
        List<Place> near = new ArrayList<>();
        for (Place p : places) {
            if (p.distanceTo(lat, lng) <= radius) near.add(p);
        }
        Collections.sort(near, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng));
            }
        });
        return near;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}

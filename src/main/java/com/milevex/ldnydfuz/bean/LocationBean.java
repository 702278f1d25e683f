/*
 * Immutable value for one place from a POI search: every field is set once by the constructor and
 * only read afterwards.
 */
package com.milevex.ldnydfuz.bean;

/**
 * One place of a POI search: its position, name and address line.
 */
public class LocationBean {
    /**
     * Boxed so that a caller can pass null for an unknown position; unboxing a null getLat() or
     * getLng() throws.
     */
    private Double lat;
    private Double lng;
    private String title;
    private String snippet;

    public LocationBean(Double lat, Double lng, String title, String snippet) {
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        this.snippet = snippet;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}

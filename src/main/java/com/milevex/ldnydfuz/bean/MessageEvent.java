package com.milevex.ldnydfuz.bean;

/**
 * A picked or located place, posted on the EventBus: the address text, its province, city and
 * district, and its coordinates (null when no fix or geocode gave any).
 */
public class MessageEvent {
    private String regeocodeAddress;
    private String province;
    private String city;
    private String district;
    private Double lat;
    private Double lng;

    public MessageEvent(String regeocodeAddress, String province, String city, String district, Double lat, Double lng) {
        this.regeocodeAddress = regeocodeAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.lat = lat;
        this.lng = lng;
    }

    public String getRegeocodeAddress() {
        return regeocodeAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}

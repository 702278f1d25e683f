// Stands in for the AMap location SDK: a fix with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * These fields have no setters here, unlike the SDK's class; only the stub client in this
     * package fills them.
     */
    int errorCode, locationType;
    String errorInfo = "success", address = "", country = "", province = "", city = "", district = "",
            street = "", streetNum = "", cityCode = "", adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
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

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}

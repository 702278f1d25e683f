// Stands in for the AMap location SDK: the fix is System property "amap.fix" ("lat,lng", default the first place of amap/places.json), named after the nearest place.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(fix());
        }
    };

    /**
     * The context is ignored, whereas the SDK uses it to reach the device's location service.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        Places.Place first = Places.all().get(0);
        String[] latLng = System.getProperty("amap.fix", first.lat + "," + first.lng).split(",");
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        // Type 1 is fixed and errorCode stays 0, so listeners always get a successful GPS fix; the
        // SDK can also report failures and other types.
        location.locationType = 1;
        if (!option.isNeedAddress()) return location;
        Places.Place place = Places.nearest(location.getLatitude(), location.getLongitude());
        location.address = place.formatAddress();
        location.country = "中国";
        location.province = place.province;
        location.city = place.city;
        location.district = place.district;
        location.street = place.street;
        location.streetNum = place.number;
        location.cityCode = place.citycode;
        location.adCode = place.adcode;
        return location;
    }
}

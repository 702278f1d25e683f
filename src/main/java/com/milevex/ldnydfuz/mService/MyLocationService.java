package com.milevex.ldnydfuz.mService;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.milevex.ldnydfuz.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes one fix, sends it with updatePosition as LocationService does and, once the server has it,
 * posts it as a MessageEvent. It stops itself once the request has ended or the fix failed.
 */
public class MyLocationService extends LocationService {
    private AMapLocation mLocation;

    @Override
    protected AMapLocationClientOption option() {
        AMapLocationClientOption option = super.option();
        option.setOnceLocation(true);
        return option;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            mLocation = amapLocation;
            super.onLocationChanged(amapLocation);
        } else {
            stopSelf();
        }
    }

    @Override
    public void updatePositionSuccess() {
        EventBus.getDefault().post(new MessageEvent(mLocation.getAddress(), mLocation.getProvince(), mLocation.getCity(),
                mLocation.getDistrict(), mLocation.getLatitude(), mLocation.getLongitude()));
    }

    /**
     * The presenter calls this on every outcome, just before updatePositionSuccess on success; the
     * stop itself takes effect after that.
     */
    @Override
    public void endEvent() {
        stopSelf();
    }
}

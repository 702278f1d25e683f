/*
 * Reports the device position to the server in the background. onCreate builds a location client
 * for repeated high-accuracy fixes and starts it; each valid fix becomes a lat, lng and address
 * map handed to UpdateLocationPresenter.updatePosition. onDestroy stops and releases the client.
 * Every presenter callback here is empty, so replies and errors change nothing.
 */
package com.milevex.ldnydfuz.mService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.bean.RepairListbean;
import com.milevex.ldnydfuz.minterface.UpdateLocationInterface;
import com.milevex.ldnydfuz.presenter.UpdateLocationPresenter;

import fjyj.mvp.base.CallFlag;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Runs while the installer takes orders: every fix of the location client is sent to the server
 * with updatePosition. Starting it again while it runs changes nothing.
 */
public class LocationService extends Service implements AMapLocationListener, UpdateLocationInterface {
    private AMapLocationClient mLocationClient;
    private UpdateLocationPresenter updateLocationPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        updateLocationPresenter = new UpdateLocationPresenter(this);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        // The option has to be set before startLocation so the first request already uses it.
        mLocationClient.setLocationOption(option());
        mLocationClient.startLocation();
    }

    /**
     * setNeedAddress makes each fix carry the address that onLocationChanged sends, and
     * setOnceLocation(false) keeps the client reporting after the first fix.
     */
    protected AMapLocationClientOption option() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        // One report every 30 s.
        option.setInterval(30 * 1000);
        return option;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, and onCreate then
        // starts a new client.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a valid fix; a failed fix is dropped without a retry.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", amapLocation.getLatitude());
            map.put("lng", amapLocation.getLongitude());
            map.put("address", amapLocation.getAddress());
            updateLocationPresenter.updatePosition(map);
        }
    }

    @Override
    public void onDestroy() {
        // Updates are stopped before onDestroy releases the client.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through start calls.
        return null;
    }

    @Override
    public void updatePositionSuccess() {
    }

    @Override
    public void updateRepairList(RepairListbean.DataBean dataBean) {
    }

    @Override
    public void updateRepairListsuccess() {
    }

    @Override
    public void onTokenError() {
    }

    @Override
    public void onSuccess(Call<BaseData> call, CallFlag flag, BaseData data) {
    }

    @Override
    public void endEvent() {
    }

    @Override
    public void onFailure(Call<BaseData> call, CallFlag flag, Throwable t) {
    }

    @Override
    public void onError(Call<BaseData> call, CallFlag flag, String errorMsg) {
    }
}

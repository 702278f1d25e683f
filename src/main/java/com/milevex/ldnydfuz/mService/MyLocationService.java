package com.milevex.ldnydfuz.mService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.bean.MessageEvent;
import com.milevex.ldnydfuz.bean.RepairListbean;
import com.milevex.ldnydfuz.minterface.UpdateLocationInterface;
import com.milevex.ldnydfuz.presenter.UpdateLocationPresenter;

import fjyj.mvp.base.CallFlag;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Takes one fix, sends it with updatePosition and, once the server has it, posts it as a
 * MessageEvent. It stops itself once the request has ended or the fix failed.
 */
public class MyLocationService extends Service implements AMapLocationListener, UpdateLocationInterface {
    private AMapLocationClient mLocationClient;
    private UpdateLocationPresenter updateLocationPresenter;
    private AMapLocation mLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        updateLocationPresenter = new UpdateLocationPresenter(this);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationClient.startLocation();
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            mLocation = amapLocation;
            updateLocationPresenter.updatePosition(LocationService.positionMap(amapLocation));
        } else {
            stopSelf();
        }
    }

    @Override
    public void updatePositionSuccess() {
        EventBus.getDefault().post(new MessageEvent(mLocation.getAddress(), mLocation.getProvince(), mLocation.getCity(),
                mLocation.getDistrict(), mLocation.getLatitude(), mLocation.getLongitude()));
    }

    @Override
    public void onDestroy() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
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

    /**
     * The presenter calls this on every outcome, just before updatePositionSuccess on success; the
     * stop itself takes effect after that.
     */
    @Override
    public void endEvent() {
        stopSelf();
    }

    @Override
    public void onFailure(Call<BaseData> call, CallFlag flag, Throwable t) {
    }

    @Override
    public void onError(Call<BaseData> call, CallFlag flag, String errorMsg) {
    }
}

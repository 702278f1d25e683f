/*
 * Lets the user pick a place on an AMap map and hands it back to the caller, both as a result
 * intent and as an EventBus event. The location client's first successful result centres the map,
 * fills the address fields and lists nearby places. After that, a map tap, a tap on a listed
 * place, the return-to-me button or a typed search replaces the chosen point, through reverse or
 * forward geocoding whose results arrive in the callbacks below. province, city, district, mlat,
 * mlng and mNowSiteName are shared state that these callbacks overwrite and that accomplish reads
 * when the title action is tapped.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.xpermission.xmain.listener.XPermissionsListener;
import com.milevex.ldnydfuz.Util.xpermission.xutils.XPermissions;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.bean.LocationBean;
import com.milevex.ldnydfuz.bean.MessageEvent;
import com.milevex.ldnydfuz.config.AppConfig;
import com.milevex.ldnydfuz.madapter.LocationPoiAdapter;

import fjyj.mvp.ActivityLifecycleManage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import toast.XToast;

/**
 * The activity itself is the location listener, the map's location source, the map-click listener,
 * the geocode and POI listener and the list item handler, so every asynchronous result comes back
 * to a method of this class.
 */
public class LocationActivity extends HttpActivity implements AMapLocationListener, LocationSource, AMap.OnMapClickListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, BaseAdapter.OnItemClick {
    @BindView(R.id.my_map)
    MapView myMapView;

    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.location_edit)
    EditText locationEdit;

    @BindView(R.id.poi_recycleView)
    RecyclerView poiRecycleView;

    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;
    private GeocodeSearch geocodeSearch;
    /**
     * Stays true until the first successful location is handled. Later results from the repeating
     * client are then ignored, so the camera is not pulled back to the user every two seconds.
     */
    private boolean isFirstLoc = true;
    /**
     * Set by the map through activate and cleared by deactivate; the first location is handed to
     * it so the location dot is drawn.
     */
    private OnLocationChangedListener mListener = null;

    /**
     * Address parts of the chosen point. A text search blanks these four before geocoding, so a
     * search that finds nothing leaves them empty while mlat, mlng and mNowSiteName keep their
     * earlier values.
     */
    private String mregeocodeAddress, province, city, district;
    /**
     * Boxed values that stay null until a location or geocode result sets them; accomplish passes
     * them on as they are.
     */
    private Double mlat, mlng;
    private LatLng mlatLng;

    private LocationPoiAdapter locationPoiAdapter;
    private List<LocationBean> locationBeanList = new ArrayList<>();

    /**
     * Province, city and district of the chosen point joined without separators; accomplish puts
     * it in front of the edit text for the mSite extra.
     */
    private String mNowSiteName = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        addTitleName("    定位");
        titleFunTv.setText("完成");
        XPermissions.init(this);
        fistRequestPermissions();
        // The MapView must get onCreate before initaMap calls getMap. The lifecycle overrides
        // below pass resume, pause, save and destroy on to it.
        myMapView.onCreate(savedInstanceState);// 此方法必须重写
        type = getIntent().getStringExtra("type");
        initaMap();
        initRecyctV();

        locationEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the keyboard's send or done action, or an Enter key-down from a hardware
                // keyboard; keyEvent is null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || ((keyEvent != null) && (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())
                        && (keyEvent.getAction() == KeyEvent.ACTION_DOWN))) {
                    mregeocodeAddress = "";
                    province = "";
                    city = "";
                    district = "";
                    // Unlike the search button, this path neither trims the text nor rejects an
                    // empty query.
                    GeocodeSearch(locationEdit.getText().toString());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    public void fistRequestPermissions() {
        XPermissions.requestPermissions()
                // 设置请求码
                .setRequestCode(203)
                .setShouldShow(false)
                // 设置权限，可以写多个
                .setPermissions(AppConfig.needPermissions)
                // 设置监听，里面只有一个方法 onXPermissions()
                .setOnXPermissionsListener(new XPermissionsListener() {
                    @Override
                    public void onXPermissions(int requestCode, int resultCode) {
                        // A non-zero result means a permission was refused;
                        // ActivityLifecycleManage then finishes every activity it tracks, not only
                        // this one.
                        if (resultCode != 0) {
                            // 拒绝了某权限
                            ActivityLifecycleManage.getInstance().finishAll();
                        }
                    }
                })
                // 一定不要忘记调用 builder 方法！
                .builder();
    }

    private void initRecyctV() {
        locationPoiAdapter = new LocationPoiAdapter(this, locationBeanList);
        locationPoiAdapter.setOnItemClick(this);
        poiRecycleView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        poiRecycleView.setAdapter(locationPoiAdapter);
    }

    @OnClick({R.id.my_location_imgBt, R.id.title_fun_tv, R.id.look_for_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_for_tv:
                String location_site = locationEdit.getText().toString().trim();
                // A query that is empty after trimming shows a toast instead of searching. The
                // untrimmed text is what gets sent to the geocoder.
                if (location_site == null || location_site.equals("")) {
                    XToast.make("搜索内容不能为空").show();
                } else {
                    mregeocodeAddress = "";
                    province = "";
                    city = "";
                    district = "";
                    GeocodeSearch(locationEdit.getText().toString());
                }
                break;
            case R.id.my_location_imgBt:
                // mlatLng is assigned only in the first-fix branch of onLocationChanged. Until a
                // fix has arrived, this button has no stored point to return to and does nothing.
                if (mlatLng == null) {
                    break;
                }
                // Clearing removes any chosen-point marker. The camera then goes back to the first
                // location, and the reverse lookup refreshes the address fields, the edit text and
                // the marker from it.
                aMap.clear();
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(mlatLng));
                getAddressByLatlng(mlatLng);

                break;
            case R.id.title_fun_tv:
                accomplish();
                break;
        }
    }

    private void initaMap() {
        // Map setup runs only while aMap is unset, but location() below runs on every call and
        // creates a new client.
        if (aMap == null) {
            aMap = myMapView.getMap();
            final UiSettings uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            uiSettings.setZoomControlsEnabled(false);// 地图缩放按钮是否显示
            uiSettings.setZoomGesturesEnabled(true);// 手势缩放地图
            uiSettings.setScrollGesturesEnabled(true);// 手势移动地图
            uiSettings.setRotateGesturesEnabled(true);// 手势旋转地图
            // The location dot refreshes every 2000 ms, the same interval the client uses in
            // location().
            myLocationStyle = new MyLocationStyle().interval(2000);
            myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.blue3));// 设置定位蓝点精度圆圈的边框颜色的方法。
            myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.blue3));// 设置定位蓝点精度圆圈的填充颜色的方法。
            aMap.setMyLocationStyle(myLocationStyle);
            // Enabling the location layer makes the map call activate with the listener that
            // onLocationChanged later feeds.
            aMap.setMyLocationEnabled(true);// 设置为可以显示定位层并可触发定位
            aMap.setOnMapClickListener(this); // 对amap添加单击地图事件监听器
            // This geocoder handles reverse lookups until GeocodeSearch replaces the field with a
            // new instance on a text search; later reverse lookups then use that instance.
            geocodeSearch = new GeocodeSearch(this);
            // 设置监听
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        location();
    }

    private void location() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is needed because the first location reads province, city and district
        // straight from the AMapLocation.
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client created in location() is stopped and released here, together with the map
        // view.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        myMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        myMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this after the location layer is enabled; mListener is null before then.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a successful location. Any other code is only logged, and later
            // results from the running client are still handled.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间

                amapLocation.getAddress();
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                StringBuffer buffer = new StringBuffer();
                if (isFirstLoc) {
                    // Example: a location in province P, city C and district D sets both
                    // mNowSiteName and mregeocodeAddress to "PCD", with no separators.
                    mNowSiteName = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict();
                    mlat = amapLocation.getLatitude();
                    mlng = amapLocation.getLongitude();
                    mregeocodeAddress = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict();
                    province = amapLocation.getProvince();//省信息
                    city = amapLocation.getCity();
                    district = amapLocation.getDistrict();//城区信息
                    // Zoom level 17 is applied first, then the camera is centred on the location.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    mlatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mlatLng));
                    //设置显示定位蓝点
                    mListener.onLocationChanged(amapLocation);
                    //获取定位信息
                    buffer.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    isFirstLoc = false;
                    // Lists up to 15 places of the fixed category within 10 km of this location
                    // through GetPoiSearch.
                    GetPoiSearch("", "生活服务", amapLocation.getLatitude(), amapLocation.getLongitude());
                }

            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing leaves only the tapped point marked. onRegeocodeSearched clears the map again
        // and draws its own marker at the same point.
        aMap.clear();
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker));
        otMarkerOptions.position(latLng);
        aMap.addMarker(otMarkerOptions);
        // Map taps update the address parts and mlat/mlng through reverse geocoding, as the first
        // fix and a forward geocode do; accomplish() posts them.
        getAddressByLatlng(latLng);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Unlike a text search, a tap lists places by the fixed category and uses no keyword.
        GetPoiSearch("", "生活服务", latLng.latitude, latLng.longitude);
    }

    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Asks for addresses within 500 m of the point in AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 这是根据城市名字[地名]获取该城市的[地址坐标]
     */
    public void GeocodeSearch(String name) {
        // A new geocoder replaces the field, so reverse lookups started after this search also
        // report through this instance.
        geocodeSearch = new GeocodeSearch(this);
        //设置监听
        geocodeSearch.setOnGeocodeSearchListener(this);
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(name, "");
        //设置请求监听事件
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 经纬度坐标转换为地名的结果回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // As for forward geocoding, only code 1000 with an address changes the map and fields.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        // Example: province P, city C and district D give mNowSiteName "PCD"; accomplish later
        // appends the edit text to it.
        mNowSiteName = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();
        mregeocodeAddress = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();
        province = regeocodeAddress.getProvince();//省信息
        city = regeocodeAddress.getCity();
        district = regeocodeAddress.getDistrict();//城区信息
        // Shows the formatted address without its first nine characters; a shorter one shows empty.
        locationEdit.setText(formatAddress.substring(Math.min(9, formatAddress.length())));
        //获取当前地址的经纬度坐标
        LatLonPoint latLongPoint = result.getRegeocodeQuery().getPoint();
        mlat = latLongPoint.getLatitude();
        mlng = latLongPoint.getLongitude();
        //根据经纬度坐标生成LatLng对象
        LatLng latLng = new LatLng(latLongPoint.getLatitude(), latLongPoint.getLongitude());
        // Clearing and then adding one marker keeps exactly one marker on the map.
        aMap.clear();
        //添加图标位置
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker));
        otMarkerOptions.position(latLng);
        aMap.addMarker(otMarkerOptions);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 地名转换为经纬度坐标的结果回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only result code 1000 with at least one match updates anything; the first match is taken
        // as the searched place.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                mNowSiteName = address.getProvince() + address.getCity() + address.getDistrict();
                mlat = address.getLatLonPoint().getLatitude();
                mlng = address.getLatLonPoint().getLongitude();
                mregeocodeAddress = address.getProvince() + address.getCity() + address.getDistrict();
                province = address.getProvince();//省信息
                city = address.getCity();
                district = address.getDistrict();//城区信息
                //获取当前地址的经纬度坐标
                LatLonPoint latLongPoint = address.getLatLonPoint();
                //根据经纬度坐标生成LatLng对象
                LatLng latLng = new LatLng(latLongPoint.getLatitude(), latLongPoint.getLongitude());
                aMap.clear();
                //添加图标位置
                MarkerOptions otMarkerOptions = new MarkerOptions();
                otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker));
                otMarkerOptions.position(latLng);
                aMap.addMarker(otMarkerOptions);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                // The searched text, as typed, becomes the POI keyword with no category, searched
                // within 10 km of the match.
                GetPoiSearch(locationEdit.getText().toString(), "", latLongPoint.getLatitude(), latLongPoint.getLongitude());
            }
        }
    }

    private void GetPoiSearch(String keyword, String poiType, Double latitude, Double longitude) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        PoiSearch.Query query = new PoiSearch.Query(keyword, poiType, "");
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Radius of 10000 m around the given point. Only page 1 with at most 15 items is
        // requested, so places beyond that never appear.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 with a list replaces the places shown.
        if (i != 1000 || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        poiResult.getQuery();
        ArrayList<PoiItem> poiItems = poiResult.getPois();
        // The list is cleared and refilled in place before the adapter is notified; a result with
        // an empty list leaves the list empty.
        locationBeanList.clear();
        for (PoiItem item : poiItems) {
            String Title = item.getTitle();
            String snippet = item.getSnippet();
            Double lat = item.getLatLonPoint().getLatitude();
            Double lng = item.getLatLonPoint().getLongitude();
            locationBeanList.add(new LocationBean(lat, lng, Title, snippet));
        }
        locationPoiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void accomplish() {
        Intent mIntent = getIntent();
        // Example: mNowSiteName "PCD" and edit text "X" give mSite "PCDX". The edit text holds
        // whatever the last geocode, list tap or typing left there.
        mIntent.putExtra("mSite", mNowSiteName + locationEdit.getText().toString().trim());
        // setResult runs before finish so that the caller receives the intent.
        setResult(RESULT_OK, mIntent);
        // mregeocodeAddress is overwritten with the edit text here, so the province-city-district
        // string built earlier never reaches the event.
        mregeocodeAddress = locationEdit.getText().toString().trim();
        // The event carries the latest province, city, district, mlat and mlng; these are still
        // null if no location or geocode result has succeeded.
        EventBus.getDefault().post(new MessageEvent(mregeocodeAddress, province, city, district, mlat, mlng));
        finish();
    }

    @Override
    public void itemClick(View v, int position) {
        // The edit text shows the place title at once; a successful reverse lookup then replaces
        // it with the shortened formatted address and moves the marker to the place.
        locationEdit.setText(locationBeanList.get(position).getTitle());
        final LatLng latLng = new LatLng(locationBeanList.get(position).getLat(), locationBeanList.get(position).getLng());
        getAddressByLatlng(latLng);
    }
}

/*
 * Collects what a mobile service worker must submit for certification and sends it to the server.
 * The plate, model, contact name and phone come from text fields, and the service address arrives
 * over EventBus. The radius is picked from a popup list, and skill tags are loaded from the server
 * and toggled by tapping. Six photos come through TakePictureManager, whose successful() callback
 * stores each file in the slot named by ImgType. On submit, isputDate() validates the input and
 * PostDate() uploads the photos one after another, then hands a single map to
 * AuthFlowServicePresenter, which reports back through updateAuthServiceSuccess().
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.xpermission.TakePictureManager;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.MessageEvent;
import com.milevex.ldnydfuz.bean.SkillListbean;
import com.milevex.ldnydfuz.config.RetrofitUtil;
import com.milevex.ldnydfuz.minterface.AuthFlowServiceInterface;
import com.milevex.ldnydfuz.myView.library.FlowTagLayout;
import com.milevex.ldnydfuz.myView.library.OnTagSelectListener;
import com.milevex.ldnydfuz.myView.library.TagSkillAdapter;
import com.milevex.ldnydfuz.presenter.AuthFlowServicePresenter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import toast.XToast;

/**
 * Implements the picture-manager callback so that chosen photos arrive in successful(), and the
 * presenter interface so that a completed submission arrives in updateAuthServiceSuccess().
 */
public class AuthFlowServiceActivity extends HttpActivity implements TakePictureManager.takePictureCallBackListener, AuthFlowServiceInterface {


    @BindView(R.id.carFront_img)
    ImageView carFrontImg;
    @BindView(R.id.carBack_img)
    ImageView carBackImg;
    @BindView(R.id.driverFront_img)
    ImageView driverFrontImg;
    @BindView(R.id.driverBack_img)
    ImageView driverBackImg;
    @BindView(R.id.idCardFront_img)
    ImageView idCardFrontImg;
    @BindView(R.id.idCardBack_img)
    ImageView idCardBackImg;
    @BindView(R.id.serviceAddress_tv)
    TextView serviceAddressTv;
    /**
     * Created in onCreate and used only at the end of the PostDate() upload chain to send the
     * assembled map.
     */
    private AuthFlowServicePresenter authFlowServicePresenter;
    /**
     * Which photo slot the next picture fills, from 1 to 6: car front, car back, driver front,
     * driver back, ID front, ID back. It is set before the picker opens and read in successful(),
     * so it must be set before selectPhoto() is called.
     */
    private int ImgType;
    /**
     * Rebuilt from scratch by initSelectPopup() each time the radius row is tapped, and dismissed
     * from its item click listener.
     */
    private PopupWindow typeSelectPopup;
    private ListView mTypeLv;
    private ArrayAdapter<String> radiusAdapter;
    /**
     * Display labels for the radius popup; position i here pairs with position i of popIntlist, so
     * the tapped row's label and kilometre value are read with the same index.
     */
    private List<String> popNamelist = new ArrayList<>();
    private List<Integer> popIntlist = new ArrayList<>();
    @BindView(R.id.serviceRadius_tv)
    TextView serviceRadiusTv;

    /**
     * Renders mSkillList in skillFlowtag; it is given the whole list again after each toggle so
     * that the tags redraw their selected state.
     */
    private TagSkillAdapter<SkillListbean.DataBean.ListBean> mSkillTagAdapter;//技能标签
    @BindView(R.id.skill_flowtag)
    FlowTagLayout skillFlowtag;
    /**
     * Skills returned by the server; each item's type field doubles as the selection flag, 1 for
     * selected and 0 for not.
     */
    private List<SkillListbean.DataBean.ListBean> mSkillList = new ArrayList<>();
    /**
     * IDs of the skills whose type is 1, rebuilt from mSkillList after every tap; isputDate()
     * needs at least one entry and PostDate() sends it as serviceSkillIds.
     */
    private List<Integer> selectSkillList = new ArrayList<>();

    private TakePictureManager mTakePictureManager;

    /**
     * The six photo files stay null until successful() fills their slot; isputDate() refuses to
     * submit while any of them is still null.
     */
    private File carFrontFile = null;
    private File carBackFile = null;
    private File driverFrontFile = null;
    private File driverBackFile = null;
    private File idCardFrontFile = null;
    private File idCardBackFile = null;
    @BindView(R.id.linkman_edit)
    EditText linkmanEdit;
    @BindView(R.id.linkPhone_edit)
    EditText linkPhoneEdit;
    @BindView(R.id.carSn_edit)
    EditText carSnEdit;
    @BindView(R.id.carName_edit)
    EditText carNameEdit;
    /**
     * The four text values are filled by isputDate() from the edit fields, so PostDate() sees
     * exactly what was validated.
     */
    private String mlinkman = "";
    private String mlinkPhone = "";
    private String mcarName = "";
    private String mcarSn = "";
    /**
     * Set only by Event(); an empty string means no address has been chosen yet.
     */
    private String mserviceAddress = "";
    /**
     * Null until a row is picked in the radius popup; isputDate() treats null as "no radius
     * chosen".
     */
    private Integer mserviceRadius = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_flow_service);
        // Binding must come first, because initFlowTag() uses skillFlowtag and the later methods
        // use the bound views.
        ButterKnife.bind(this);

        addTitleName("流动服务人员认证");
        // Registers so that Event() can receive the address chosen on the location screen;
        // onDestroy() undoes this.
        EventBus.getDefault().register(this);
        // Creates mSkillTagAdapter before getSkillList() starts, because the response handler
        // writes into that adapter.
        initFlowTag();
        authFlowServicePresenter = new AuthFlowServicePresenter(this);
        mTakePictureManager = new TakePictureManager(this);
        // Without this listener, chosen photos would never reach successful().
        mTakePictureManager.setTakePictureCallBackListener(this);

        getSkillList();
    }

    //技能列表
    private void getSkillList() {
        // Sends the stored token and loads the skill list asynchronously; Retrofit on Android runs
        // these callbacks on the main thread, so they can touch the adapter directly.
        HttpModel.netApi().GetSkillListbean(UserSp.getInstance().getTO_KEN()).enqueue(new retrofit2.Callback<SkillListbean>() {
            @Override
            public void onResponse(Call<SkillListbean> call, Response<SkillListbean> response) {
                // A null body, for example from a non-success HTTP status or an unparsable reply,
                // shows a retry toast and leaves the current list as it is.
                if (response.body() == null) {
                    XToast.make("网络异常，请重试...").show();
                    return;
                }
                // Code 200 means success: the list is replaced rather than appended, so a repeated
                // call does not duplicate tags.
                if (response.body().getCode() == 200) {
                    mSkillList.clear();
                    mSkillList.addAll(response.body().getData().getList());
                    mSkillTagAdapter.onlyAddAll(mSkillList);
                } else {
                    // Any other code shows the server's message text.
                    XToast.make("" + response.body().getMsg()).show();
                }
            }

            @Override
            public void onFailure(Call<SkillListbean> call, Throwable t) {
                XToast.make("网络开小差啦...").show();
            }
        });
    }

    private void initFlowTag() {
        mSkillTagAdapter = new TagSkillAdapter<>(this);
        skillFlowtag.setTagCheckedMode(2);
        skillFlowtag.setAdapter(mSkillTagAdapter);

        // The positions supplied by the layout are ignored; selection is tracked through each
        // item's type field instead.
        skillFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {

                // Flips the tapped item between 1 and 0; any other type value is left unchanged.
                // For example, with ids 7, 9 and 12 and types 0, 1 and 0, tapping position 0 gives
                // types 1, 1 and 0, and the loop below rebuilds selectSkillList as [7, 9].
                switch (mSkillList.get(position).getType()) {
                    case 1:
                        mSkillList.get(position).setType(0);
                        break;
                    case 0:
                        mSkillList.get(position).setType(1);
                        break;
                }
                mSkillTagAdapter.onlyAddAll(mSkillList);
                selectSkillList.clear();
                for (int i = 0; i < mSkillList.size(); i++) {
                    if (mSkillList.get(i).getType() == 1) {
                        selectSkillList.add(mSkillList.get(i).getId());
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, which lets it set the TextView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Joins province, city, district and the geocoded address with no separator; the same
        // string is shown on screen and later sent as serviceAddress.
        mserviceAddress = messageEvent.getProvince() + messageEvent.getCity() + messageEvent.getDistrict() + messageEvent.getRegeocodeAddress();
        serviceAddressTv.setText(mserviceAddress);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters if the registration from onCreate is still active.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.carFront_img, R.id.carBack_img, R.id.driverFront_img, R.id.driverBack_img, R.id.serviceRadius_layout, R.id.serviceAddress_layout,
            R.id.idCardFront_img, R.id.idCardBack_img, R.id.put_in_bt})
    public void onViewClicked(View view) {
        // Each photo button records its slot in ImgType before it opens the picker, because
        // successful() reads ImgType to decide where the returned file goes.
        switch (view.getId()) {
            case R.id.carFront_img:
                ImgType = 1;
                selectPhoto();
                break;
            case R.id.carBack_img:
                ImgType = 2;
                selectPhoto();
                break;
            case R.id.driverFront_img:
                ImgType = 3;
                selectPhoto();
                break;
            case R.id.driverBack_img:
                ImgType = 4;
                selectPhoto();
                break;
            case R.id.idCardFront_img:
                ImgType = 5;
                selectPhoto();
                break;
            case R.id.idCardBack_img:
                ImgType = 6;
                selectPhoto();
                break;
            case R.id.serviceAddress_layout:
                // No result is read back from this activity; mserviceAddress changes only when
                // Event() receives a MessageEvent.
                startActivity(new Intent(this, LocationActivity.class));
                break;
            //选择服务半径
            case R.id.serviceRadius_layout:
                // Builds a new popup each time so that its width matches serviceRadiusTv as it is
                // currently laid out.
                initSelectPopup();
                // initSelectPopup has just built a new popup, so it is never null or showing here.
                if (typeSelectPopup != null) {
                    if (!typeSelectPopup.isShowing()) {
                        typeSelectPopup.showAsDropDown(serviceRadiusTv, 0, 0);
                    }
                }
                break;
            case R.id.put_in_bt:
                // Validation also copies the edit-field text into the m-prefixed fields, so it
                // must run before PostDate() reads them.
                if (isputDate()) {
                    PostDate();
                }
                break;
        }
    }

    //提交信息
    private void PostDate() {

        // The loading indicator is cleared in this method only when an upload times out; the
        // success path leaves it to the code that runs after the presenter call.
        showLoading();

        // One map is shared by the nested callbacks below and gains one image key per finished
        // upload.
        Map<String, Object> map = new HashMap<>();

        // The uploads run strictly one after another: car front, car back, driver front, driver
        // back, ID front, ID back. Each callback gets either the timeout text or the uploaded
        // image's URL, and only a URL starts the next upload.
        RetrofitUtil.postAddFileup(carFrontFile, new RetrofitUtil.upFiletoImgUrl() {
            @Override
            public void ingUrl(String s) {
                // On a timeout at any step, the chain stops and nothing is sent to the presenter,
                // so the user has to tap submit again, which uploads every photo again from the
                // start.
                if (s.equals("请求超时")) {
                    XToast.make("请求超时，请重试！").show();
                    dismissLoading();
                } else {
                    map.put("carFront", s);
                    RetrofitUtil.postAddFileup(carBackFile, new RetrofitUtil.upFiletoImgUrl() {
                        @Override
                        public void ingUrl(String s) {
                            if (s.equals("请求超时")) {
                                XToast.make("请求超时，请重试！").show();
                                dismissLoading();
                            } else {
                                map.put("carBack", s);
                                RetrofitUtil.postAddFileup(driverFrontFile, new RetrofitUtil.upFiletoImgUrl() {
                                    @Override
                                    public void ingUrl(String s) {
                                        if (s.equals("请求超时")) {
                                            XToast.make("请求超时，请重试！").show();
                                            dismissLoading();
                                        } else {
                                            map.put("driverFront", s);
                                            RetrofitUtil.postAddFileup(driverBackFile, new RetrofitUtil.upFiletoImgUrl() {
                                                @Override
                                                public void ingUrl(String s) {
                                                    if (s.equals("请求超时")) {
                                                        XToast.make("请求超时，请重试！").show();
                                                        dismissLoading();
                                                    } else {
                                                        map.put("driverBack", s);
                                                        RetrofitUtil.postAddFileup(idCardFrontFile, new RetrofitUtil.upFiletoImgUrl() {
                                                            @Override
                                                            public void ingUrl(String s) {
                                                                if (s.equals("请求超时")) {
                                                                    XToast.make("请求超时，请重试！").show();
                                                                    dismissLoading();
                                                                } else {
                                                                    map.put("idCardFront", s);
                                                                    RetrofitUtil.postAddFileup(idCardBackFile, new RetrofitUtil.upFiletoImgUrl() {
                                                                        @Override
                                                                        public void ingUrl(String s) {
                                                                            if (s.equals("请求超时")) {
                                                                                XToast.make("请求超时，请重试！").show();
                                                                                dismissLoading();
                                                                            } else {
                                                                                map.put("idCardBack", s);
                                                                                // Only after the sixth URL arrives are the validated
                                                                                // text fields, radius and skills added, so the map
                                                                                // is complete before it is sent.
                                                                                map.put("linkman", mlinkman);
                                                                                map.put("linkPhone", mlinkPhone);
                                                                                map.put("serviceAddress", mserviceAddress);
                                                                                map.put("carSn", mcarSn);
                                                                                map.put("carName", mcarName);
                                                                                // The radius is sent as the kilometre number, for
                                                                                // example 15 for "15KM", and not as the label.
                                                                                map.put("serviceRadius", mserviceRadius);
                                                                                // Copies the selected IDs into an Integer array of
                                                                                // matching size; for example, [7, 9] becomes {7, 9}.
                                                                                Integer serviceSkillIds[] = new Integer[selectSkillList.size()];
                                                                                serviceSkillIds = selectSkillList.toArray(serviceSkillIds);
                                                                                map.put("serviceSkillIds", serviceSkillIds);

                                                                                // The result comes back through
                                                                                // updateAuthServiceSuccess() once the presenter
                                                                                // reports success.
                                                                                authFlowServicePresenter.authService(map);
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    //判断信息
    private boolean isputDate() {
        // Checks the fields in a fixed order: plate, model, address, contact, phone, radius,
        // skills, then the six photos. The first missing one shows a toast naming it and the
        // method returns false, so only one problem is reported per tap.
        boolean isput = false;

        mcarSn = carSnEdit.getText().toString().trim();
        if (mcarSn == null || mcarSn.equals("")) {
            XToast.make("请输入车牌号").show();
        } else {
            mcarName = carNameEdit.getText().toString().trim();
            if (mcarName == null || mcarName.equals("")) {
                XToast.make("请输入车型").show();
            } else {
                // The address is not read from a view; it is empty until Event() has run.
                if (mserviceAddress.equals("")) {
                    XToast.make("请选择地址").show();
                } else {
                    mlinkman = linkmanEdit.getText().toString().trim();
                    if (mlinkman == null || mlinkman.equals("")) {
                        XToast.make("请输入联系人").show();
                    } else {
                        mlinkPhone = linkPhoneEdit.getText().toString().trim();
                        if (mlinkPhone == null || mlinkPhone.equals("")) {
                            XToast.make("请输入联系电话").show();
                        } else {
                            // A null radius means the popup was never used, because the item click
                            // listener is the only place that sets it.
                            if (mserviceRadius == null) {
                                XToast.make("请选择服务半径").show();
                            } else {
                                if (selectSkillList.size() < 1) {
                                    XToast.make("请选择技能").show();
                                } else {
                                    if (carFrontFile == null) {
                                        XToast.make("请选择车辆正面照").show();
                                    } else {
                                        if (carBackFile == null) {
                                            XToast.make("请选择车辆反面照").show();
                                        } else {
                                            if (driverFrontFile == null) {
                                                XToast.make("请选择行驶证正面照").show();
                                            } else {
                                                if (driverBackFile == null) {
                                                    XToast.make("请选择行驶证反面照").show();
                                                } else {
                                                    if (idCardFrontFile == null) {
                                                        XToast.make("请选择身份证正面照").show();
                                                    } else {
                                                        if (idCardBackFile == null) {
                                                            XToast.make("请选择身份证反面照").show();
                                                        } else {
                                                            isput = true;
                                                        }
                                                    }

                                                }

                                            }
                                        }

                                    }

                                }
                            }

                        }
                    }

                }
            }

        }
        return isput;
    }


    private void initSelectPopup() {
        // A new ListView and adapter are made on each call and bound to popNamelist.
        mTypeLv = new ListView(this);
        // The names are cleared before they are refilled, so the popup shows twenty rows no matter
        // how often it is opened.
        popNamelist.clear();
        initListDate();
        radiusAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, popNamelist);
        mTypeLv.setAdapter(radiusAdapter);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = popNamelist.get(position);
                mserviceRadius = popIntlist.get(position);
                serviceRadiusTv.setText(name);
                typeSelectPopup.dismiss();
            }
        });
        // Width is taken from serviceRadiusTv's measured width so that the dropdown lines up under
        // that row; the last argument makes the popup focusable.
        typeSelectPopup = new PopupWindow(mTypeLv, (serviceRadiusTv.getWidth()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_corner);
        // A background drawable is set so that, together with outside-touchable, a tap outside the
        // popup closes it on older platform versions as well.
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Fills twenty labels from 5KM to 100KM in steps of 5, with the matching numbers added in the
     * same order, so index i pairs with 5 × (i + 1); for example, index 3 gives "20KM" and 20.
     */
    private void initListDate() {
        popNamelist.add("5KM");
        popNamelist.add("10KM");
        popNamelist.add("15KM");
        popNamelist.add("20KM");
        popNamelist.add("25KM");
        popNamelist.add("30KM");
        popNamelist.add("35KM");
        popNamelist.add("40KM");
        popNamelist.add("45KM");
        popNamelist.add("50KM");
        popNamelist.add("55KM");
        popNamelist.add("60KM");
        popNamelist.add("65KM");
        popNamelist.add("70KM");
        popNamelist.add("75KM");
        popNamelist.add("80KM");
        popNamelist.add("85KM");
        popNamelist.add("90KM");
        popNamelist.add("95KM");
        popNamelist.add("100KM");

        popIntlist.add(5);
        popIntlist.add(10);
        popIntlist.add(15);
        popIntlist.add(20);
        popIntlist.add(25);
        popIntlist.add(30);
        popIntlist.add(35);
        popIntlist.add(40);
        popIntlist.add(45);
        popIntlist.add(50);
        popIntlist.add(55);
        popIntlist.add(60);
        popIntlist.add(65);
        popIntlist.add(70);
        popIntlist.add(75);
        popIntlist.add(80);
        popIntlist.add(85);
        popIntlist.add(90);
        popIntlist.add(95);
        popIntlist.add(100);
    }

    //选择照片
    private void selectPhoto() {
        // Shows a bottom dialog with camera, album and cancel buttons; each button closes the
        // dialog after its action, and a picked image comes back later through successful().
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_userinfo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.pop_selectimage_btn_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the camera or album flow first, then closes the dialog;
                                // the ImgType set by the caller is still in place when the result
                                // returns.
                                mTakePictureManager.startTakeWayByCarema();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.pop_selectimage_btn_folder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePictureManager.startTakeWayByAlbum();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.pop_selectimage_btn_canle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(0)
                .show(getSupportFragmentManager());
    }


    @Override
    public void successful(boolean tailor, File outFile, Uri filePath) {
        // Routes the returned file by the slot recorded at click time; for example, tapping
        // driverBack_img sets 4, so the file becomes driverBackFile and Glide shows it in
        // driverBackImg. Picking again for the same slot replaces the earlier file.
        switch (ImgType) {
            case 1:
                carFrontFile = outFile;
                Glide.with(this).load(carFrontFile).into(carFrontImg);
                break;
            case 2:
                carBackFile = outFile;
                Glide.with(this).load(carBackFile).into(carBackImg);
                break;
            case 3:
                driverFrontFile = outFile;
                Glide.with(this).load(driverFrontFile).into(driverFrontImg);
                break;
            case 4:
                driverBackFile = outFile;
                Glide.with(this).load(driverBackFile).into(driverBackImg);
                break;
            case 5:
                idCardFrontFile = outFile;
                Glide.with(this).load(idCardFrontFile).into(idCardFrontImg);
                break;
            case 6:
                idCardBackFile = outFile;
                Glide.with(this).load(idCardBackFile).into(idCardBackImg);
                break;
        }
    }


    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera or album result reaches TakePictureManager only through this forward; without
        // it, successful() would not be called.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission answers so that the picture manager can go on with, or give up on, a
        // camera or album request it started.
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void updateAuthServiceSuccess() {
        // After the confirmation toast, opens the home screen and finishes this one, so Back does
        // not return to the submitted form.
        XToast.make("认证已提交，等待审核").show();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

/*
 * Collects a contact name, phone, ID number, front and back ID photos, service areas and skills,
 * then submits them for review. Skills come from the network and are toggled through a type flag,
 * 0 for unselected and 1 for selected. After each toggle, selectSkillList is rebuilt from the
 * flags. Areas are kept in two parallel lists: one holds the full address to send and the other
 * the shorter label to show. On submit, the front photo is uploaded first and the back photo only
 * inside its callback. The text fields, joined areas and skill ids are then added to the same map
 * and passed to the presenter. updateSuccess moves to the home screen.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.CityPickerUtil;
import com.milevex.ldnydfuz.Util.xpermission.TakePictureManager;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.SkillListbean;
import com.milevex.ldnydfuz.config.RetrofitUtil;
import com.milevex.ldnydfuz.minterface.UserAuthenticationinterface;
import com.milevex.ldnydfuz.myView.library.FlowTagLayout;
import com.milevex.ldnydfuz.myView.library.OnTagSelectListener;
import com.milevex.ldnydfuz.myView.library.TagAdapter;
import com.milevex.ldnydfuz.myView.library.TagSkillAdapter;
import com.milevex.ldnydfuz.presenter.UserAuthenticationPresenter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

/**
 * Also receives results from TakePictureManager, which reports a chosen photo through successful.
 */
public class UserAuthenticationActivity extends HttpActivity implements TakePictureManager.takePictureCallBackListener, UserAuthenticationinterface {

    @BindView(R.id.sever_flowtag)
    FlowTagLayout severFlowtag;
    @BindView(R.id.skill_flowtag)
    FlowTagLayout skillFlowtag;
    @BindView(R.id.linkName)
    EditText linkName;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.papersEdit)
    EditText papersEdit;
    @BindView(R.id.papers_up_img)
    ImageView papersUpImg;
    @BindView(R.id.papers_botm_img)
    ImageView papersBotmImg;

    private TagAdapter<String> mSeverTagAdapter;
    private TagSkillAdapter<SkillListbean.DataBean.ListBean> mSkillTagAdapter;
    /**
     * Display labels (city + district) for the area tags. Kept index-aligned with SeverList.
     */
    private List<String> mSeverList = new ArrayList<>();
    /**
     * Full addresses (province + city + district) in the same order as mSeverList; only these are
     * sent in serviceArea.
     */
    private List<String> SeverList = new ArrayList<>();
    /**
     * Skills from the server; each entry's type flag records whether it is selected.
     */
    private List<SkillListbean.DataBean.ListBean> mSkillList = new ArrayList<>();
    /**
     * Ids of the skills whose flag is 1, rebuilt after every toggle and sent as serviceSkillIds.
     */
    private List<Integer> selectSkillList = new ArrayList<>();

    private TakePictureManager mTakePictureManager;
    /**
     * Photo files for the front and back of the ID card. They are set in successful, and both must
     * be non-null before isInputDate passes.
     */
    private File mpapers_up = null;
    private File mpapers_botm = null;
    /**
     * Which photo slot the next picture fills: 1 for the front, 2 for the back.
     */
    private int mStrType;
    private UserAuthenticationPresenter userAuthenticationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_authentication);
        ButterKnife.bind(this);
        addTitleName("人员认证");
        initFlowTag();
        // The manager is created before its listener is set, and both happen before any photo tap
        // can start it.
        mTakePictureManager = new TakePictureManager(this);
        userAuthenticationPresenter = new UserAuthenticationPresenter(this);
        mTakePictureManager.setTakePictureCallBackListener(this);
        getSkillList();
    }

    //获取技能列表
    private void getSkillList() {
        // After a network error the skill list stays empty, so isInputDate cannot pass its skill
        // check until the screen is opened again.
        HttpModel.netApi().GetSkillListbean(UserSp.getInstance().getTO_KEN()).enqueue(new Callback<SkillListbean>() {
            @Override
            public void onResponse(Call<SkillListbean> call, Response<SkillListbean> response) {
                // A missing body is treated as a network error and nothing is loaded.
                if (response.body() == null) {
                    XToast.make("网络异常，请重试...").show();
                    return;
                }
                if (response.body().getCode() == 200) {
                    //添加数据
                    mSkillList.clear();
                    // Replaces any earlier list, so each entry starts with the type flag the
                    // server sent.
                    mSkillList.addAll(response.body().getData().getList());
                    mSkillTagAdapter.onlyAddAll(mSkillList);
                } else {
                    XToast.make("" + response.body().getMsg()).show();
                }
            }

            @Override
            public void onFailure(Call<SkillListbean> call, Throwable t) {
                XToast.make("网络开小差啦...").show();
            }
        });
    }

    //初始化标签
    private void initFlowTag() {
        mSeverTagAdapter = new TagAdapter<>(this);
        mSkillTagAdapter = new TagSkillAdapter<>(this);

        //选择服务区域
        severFlowtag.setTagCheckedMode(2);
        severFlowtag.setAdapter(mSeverTagAdapter);
        severFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
            }
        });
        //点击图标回调
        mSeverTagAdapter.setSeverIteminterface(new TagAdapter.SeverIteminterface() {
            @Override
            public void updatePosition(int position) {
                // Removes the tapped area from both lists at the same index so that labels and
                // full addresses stay aligned.
                SeverList.remove(position);
                mSeverList.remove(position);
                mSeverTagAdapter.onlyAddAll(mSeverList);
            }
        });

        //选择想要技能
        skillFlowtag.setTagCheckedMode(2);
        skillFlowtag.setAdapter(mSkillTagAdapter);
        skillFlowtag.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                // Flips the tapped skill between 0 and 1; any other flag value is left as it is.
                switch (mSkillList.get(position).getType()) {
                    case 0:
//                        未选中
                        mSkillList.get(position).setType(1);
                        break;
                    case 1:
//                        已选择
                        mSkillList.get(position).setType(0);
                        break;
                }
                //刷新
                mSkillTagAdapter.onlyAddAll(mSkillList);

                // Rebuilt from every flag in list order. With skills 5, 7 and 9 where 5 and 9 are
                // flagged 1, the result is [5, 9].
                selectSkillList.clear();
                for (int i = 0; i < mSkillList.size(); i++) {
                    if (mSkillList.get(i).getType() == 1) {
                        selectSkillList.add(mSkillList.get(i).getId());
                    }
                }
            }
        });

    }


    @OnClick({R.id.add_tv, R.id.papers_up_img, R.id.papers_botm_img, R.id.put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The city picker opens only when the input method reports active after the
                // keyboard is hidden; otherwise the tap does nothing.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    CityPickerUtil.selectAddress("", "", this, new CityPickerUtil.provinceCityDistrict() {
                        @Override
                        public void provinceCityDistrict(String province, String city, String district) {
                            String mstr = city + district;
                            // Duplicates are judged on city + district alone, so two picks with
                            // the same city and district count as one area even under different
                            // provinces.
                            if (mSeverList.contains(mstr)) {
                                XToast.make("已选择该区域").show();
                            } else {
                                SeverList.add(province + city + district);
                                mSeverList.add(city + district);
                                mSeverTagAdapter.onlyAddAll(mSeverList);
                            }
                        }
                    });

                }
                break;
            case R.id.papers_up_img:
                // Records the slot before opening the chooser, because successful reads mStrType
                // to decide where the picture goes.
                mStrType = 1;
                selectPhoto();
                break;
            case R.id.papers_botm_img:
                mStrType = 2;
                selectPhoto();
                break;
            case R.id.put_in:
                PostDate();
                break;
        }
    }

    //    提交人员信息
    private void PostDate() {
        if (isInputDate()) {
            showLoading();
            Map<String, Object> map = new HashMap<>();
            // Uploads run one after the other, and the map fills across both callbacks. Any reply
            // other than the timeout text is stored as the URL, and a timeout on either photo
            // stops the submission before the presenter is called.
            RetrofitUtil.postAddFileup(mpapers_up, new RetrofitUtil.upFiletoImgUrl() {
                @Override
                public void ingUrl(String imgUrl) {
                    if (imgUrl.equals("请求超时")) {
                        XToast.make("请求超时，请重试！").show();
                        dismissLoading();
                    } else {
                        map.put("idCardFront", imgUrl);
                        RetrofitUtil.postAddFileup(mpapers_botm, new RetrofitUtil.upFiletoImgUrl() {
                            @Override
                            public void ingUrl(String imgUrl) {
                                if (imgUrl.equals("请求超时")) {
                                    XToast.make("请求超时，请重试！").show();
                                    dismissLoading();
                                } else {
                                    map.put("idCardBack", imgUrl);
                                    map.put("linkman", linkName.getText().toString().trim());
                                    map.put("linkPhone", phoneEdit.getText().toString().trim());
                                    map.put("idCardSn", papersEdit.getText().toString().trim());

                                    // Joins the full addresses with commas and no trailing comma:
                                    // ["A", "B", "C"] gives "A,B,C", one entry gives "A" and an
                                    // empty list gives "".
                                    String serviceArea = "";
                                    for (int i = 0; i < SeverList.size(); i++) {
                                        if (SeverList.size() == 1) {
                                            serviceArea = SeverList.get(i);
                                        } else {
                                            if (i + 1 == SeverList.size()) {
                                                serviceArea = serviceArea + SeverList.get(i);
                                            } else {
                                                serviceArea = serviceArea + SeverList.get(i) + ",";
                                            }
                                        }
                                    }
                                    // Skill ids are sent as an Integer array, not as the list.
                                    Integer[] serviceSkillIds = selectSkillList.toArray(new Integer[selectSkillList.size()]);
                                    map.put("serviceArea", serviceArea);
                                    map.put("serviceSkillIds", serviceSkillIds);
                                    userAuthenticationPresenter.PostAuthInstaller(map);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    //    判断信息是否填写全
    private boolean isInputDate() {
        // Fields are checked in screen order, and only the first missing item is reported; valid
        // becomes true only when every check passes.
        boolean valid = false;
        String sname = linkName.getText().toString().trim();
        if (sname == null || sname.equals("")) {
            XToast.make("请输入联系人姓名").show();
        } else {
            String phone = phoneEdit.getText().toString().trim();
            if (phone == null || phone.equals("")) {
                XToast.make("请输入联系人电话").show();
            } else {
                String papers = papersEdit.getText().toString().trim();
                if (papers == null || papers.equals("")) {
                    XToast.make("请输入您的身份证号码").show();
                } else {
                    if (mpapers_up == null) {
                        XToast.make("请上传身份证正面").show();
                    } else {
                        if (mpapers_botm == null) {
                            XToast.make("请上传身份证反面").show();
                        } else {
                            // Checks the display list, which always has the same size as
                            // SeverList.
                            if (mSeverList.size() < 1) {
                                XToast.make("请选择服务区域").show();
                            } else {
                                if (selectSkillList.size() < 1) {
                                    XToast.make("请选择技能").show();
                                } else {
                                    valid = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return valid;
    }

    //添加相册图片或者上传图片
    private void selectPhoto() {
        // Opens a bottom dialog offering camera, album or cancel. Each button dismisses it, and
        // the first two hand off to TakePictureManager.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_userinfo) // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.pop_selectimage_btn_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .setShowBottom(true)//是否在底部显示
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(0)
                .show(getSupportFragmentManager());
    }

    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {

        // The file is kept for upload and the Uri drives the preview. An mStrType other than 1 or
        // 2 discards the picture.
        switch (mStrType) {
            case 1:
//                上传图片1
                mpapers_up = outFile;
                Glide.with(this).load(filePath).into(papersUpImg);
                break;
            case 2:
//                上传图片2
                mpapers_botm = outFile;
                Glide.with(this).load(filePath).into(papersBotmImg);
                break;
        }
    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results go to TakePictureManager, which calls successful or failed.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the manager can continue the camera or album request it
        // started.
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void updateSuccess() {
        XToast.make("提交成功等待审核").show();
        // Opens the home screen after the presenter reports success and closes this one.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

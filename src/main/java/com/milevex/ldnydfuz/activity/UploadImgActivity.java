/*
 * Lets the user pick up to a fixed number of pictures and upload each one, then submits the joined
 * URLs to finish the record named by the intent's id. Picked paths live in mPicList, which the
 * grid adapter displays and the picker and viewer results update. On submit, every path is
 * uploaded at once. Each callback appends its URL to mImage and counts successes in
 * mUploadedCount. When the count reaches mimgSize, postSaveDate sends the map through the
 * presenter, and updateofferFinishSuccess closes the screen.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.CommonUtil;
import com.milevex.ldnydfuz.Util.PictureSelectorConfig;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.config.RetrofitUtil;
import com.milevex.ldnydfuz.mService.LocationService;
import com.milevex.ldnydfuz.madapter.TyreRepairGridViewAdapter;
import com.milevex.ldnydfuz.madapter.minepage.MainConstant;
import com.milevex.ldnydfuz.minterface.UploadImginterface;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;
import com.milevex.ldnydfuz.presenter.UploadImgPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.XToast;

public class UploadImgActivity extends HttpActivity implements UploadImginterface {

    @BindView(R.id.gridView)
    SourcePanelGlidView gridView;
    /**
     * Paths shown in the grid. The same list is handed to the adapter in initGridView, so every
     * change here is followed by notifyDataSetChanged.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private TyreRepairGridViewAdapter mGridViewAddImgAdapter;
    private UploadImgPresenter uploadImgPresenter;
    /**
     * Record id and mode, both read from the intent; type picks the branch in postSaveDate.
     */
    private int id;
    /**
     * Comma-joined URLs of the pictures uploaded so far in the current submission.
     */
    private String mImage = "";
    private int mUploadedCount = 0;
    /**
     * Number of uploads the current submission must wait for, fixed when the loop starts.
     */
    private int mimgSize = 0;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_img);
        ButterKnife.bind(this);
        addTitleName("上传图片");

        // Both extras default to 0 when missing; type 0 matches no case in postSaveDate, so
        // nothing would be submitted.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);

        uploadImgPresenter = new UploadImgPresenter(this);
        initGridView();
    }

    private void initGridView() {

        mGridViewAddImgAdapter = new TyreRepairGridViewAdapter(
                this,
                mPicList,
                new TyreRepairGridViewAdapter.deleteConfigOnclicklistner() {
                    @Override
                    public void onClick(View v, int position) {
                        // Removes by grid position, which matches the list index because the
                        // adapter is built on this list.
                        mPicList.remove(position);
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                    }
                },
                MainConstant.MAX_SELECT_PIC_NUM);
        gridView.setAdapter(mGridViewAddImgAdapter);

        //点击添加照片按钮
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Treats the last child of the grid as the add cell. If the list is not yet full,
                // the picker is allowed only the remaining slots: with three pictures chosen, it
                // may add the cap minus three.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() != MainConstant.MAX_SELECT_PIC_NUM) {
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                }
            }
        });
    }

    //选择图片
    private void selectPic(int maxTotal) {
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker results are appended to the current list, not used to replace it.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(picList);//刷新图片
                    break;
            }
        }

        //图片选择，删除后通信
        if (requestCode == MainConstant.REQUEST_CODE_MAIN && resultCode == MainConstant.RESULT_CODE_VIEW_IMG) {
            List<String> toDeletePicList = data.getStringArrayListExtra(MainConstant.IMG_LIST);
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    //刷新图片
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Only compressed entries are added; uncompressed picks are skipped without notice.
            if (localMedia.isCompressed()) {    //如果是压缩过,则获取压缩后的地址
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.put_in)
    public void onViewClicked() {
        postPicaddRepairOrder();
    }

    //上传图片
    private void postPicaddRepairOrder() {
        // Resets the joined string and counter so that a repeated submission starts from an empty
        // set.
        mUploadedCount = 0;
        mImage = "";
        if (mPicList.size() == 0) {
            XToast.make("请选择上传图片").show();
        } else {
            mimgSize = mPicList.size();
            // All uploads are started in this loop without waiting, so URLs are appended in the
            // order their callbacks arrive.
            for (int i = 0; i < mPicList.size(); i++) {
                Log.e("上传图片", "上传完成，第" + i + "张");
                // showLoading runs once per picture, while dismissLoading runs once, in
                // postSaveDate or on the first failure.
                showLoading();
                RetrofitUtil.PostFileup(mPicList.get(i), new RetrofitUtil.upFiletoImgUrl() {
                    @Override
                    public void ingUrl(String imgUrl) {
                        // A timeout or failure on any one image clears the joined string and
                        // counter, so no partial set is saved.
                        if (imgUrl.equals("请求超时")) {
                            mImage = "";
                            mUploadedCount = 0;
                            XToast.make("请求超时，请重试！").show();
                            dismissLoading();
                        } else if (imgUrl == null || imgUrl.equals("")) {
                            //上传失败
                            mImage = "";
                            mUploadedCount = 0;
                            XToast.make("上传失败，请重试！").show();
                            dismissLoading();
                        } else {
                            //上传成功，拼接
                            if ("".equals(mImage)) {
                                // The first URL is stored without a leading comma. With three
                                // uploads returning a, b and c, mImage ends as "a,b,c", and the
                                // third success brings the count to 3 and triggers the save.
                                mImage = imgUrl;
                                mUploadedCount = mUploadedCount + 1;
                                if (mUploadedCount == mimgSize) {
                                    // The counter is cleared before saving so that later callbacks
                                    // in the same round cannot match mimgSize again.
                                    mUploadedCount = 0;
                                    postSaveDate();
                                }
                            } else {
                                mImage = mImage + "," + imgUrl;
                                mUploadedCount = mUploadedCount + 1;
                                if (mUploadedCount == mimgSize) {
                                    mUploadedCount = 0;
                                    postSaveDate();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    //保存请求-传图片
    private void postSaveDate() {
        Log.e("上传图片", "上传完成，请求接口");
        // Loading is hidden before the amount dialog of types 2 and 3 appears.
        dismissLoading();
        Map<String, Object> map = new HashMap<>();
        // Type 1 submits id, type and images directly. Types 2 and 3 first ask for an amount
        // through the dialog and add it as realPrice, so the request is sent only after the dialog
        // reports a value.
        switch (type) {
            case 1:
                map.put("id", id);
                map.put("type", type);
                map.put("images", mImage);
                uploadImgPresenter.offerFinish(map);
                break;
            case 2:
                CommonUtil.UpLoadimgDialog(this, new CommonUtil.LoadimgDialogMoneyinterface() {
                    @Override
                    public void updateMoney(BigDecimal money) {
                        map.put("id", id);
                        map.put("type", type);
                        map.put("images", mImage);
                        map.put("realPrice", money);
                        uploadImgPresenter.offerFinish(map);
                    }
                });
                break;
            case 3:
                CommonUtil.UpLoadimgDialog(this, new CommonUtil.LoadimgDialogMoneyinterface() {
                    @Override
                    public void updateMoney(BigDecimal money) {
                        map.put("id", id);
                        map.put("type", type);
                        map.put("images", mImage);
                        map.put("realPrice", money);
                        uploadImgPresenter.offerFinish(map);
                    }
                });
                break;
        }
    }

    @Override
    public void updateofferFinishSuccess() {
        //停止定位服务
        Intent intent = new Intent(this, LocationService.class);
        // Stops the location service once the finish request succeeds, then leaves the screen.
        stopService(intent);
        XToast.make("上传成功，服务完成").show();
        finish();
    }

}

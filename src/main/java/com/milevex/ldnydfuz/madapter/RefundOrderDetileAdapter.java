package com.milevex.ldnydfuz.madapter;

import android.content.Context;

import com.milevex.ldnydfuz.bean.NewTaskbean;

import java.util.List;

/**
 * Goods of a new task (tyre change or after-sales), shown as CompleteItemAdapter shows them.
 */
public class RefundOrderDetileAdapter extends CompleteItemAdapter {
    public RefundOrderDetileAdapter(Context context, List<NewTaskbean.DataBean.GoodsListBean> goodsListBeans) {
        super(context, goodsListBeans);
    }
}

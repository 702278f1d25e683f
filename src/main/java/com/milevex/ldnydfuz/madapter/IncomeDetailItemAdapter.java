package com.milevex.ldnydfuz.madapter;

import android.content.Context;

import com.milevex.ldnydfuz.bean.NewTaskbean;

import java.util.List;

/**
 * Goods of an income record (inside item_income_detail_layout), shown as CompleteItemAdapter shows them.
 */
public class IncomeDetailItemAdapter extends CompleteItemAdapter {
    public IncomeDetailItemAdapter(Context context, List<NewTaskbean.DataBean.GoodsListBean> goodsListBeans) {
        super(context, goodsListBeans);
    }
}

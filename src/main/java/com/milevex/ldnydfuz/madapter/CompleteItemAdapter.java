/*
 * Binds each goods entry of an order to an item_order_goods row. Glide fetches the picture from
 * the entry's image address, and the text fields are filled with fixed prefixes. The list is read
 * on every count and bind, so the owner edits it and then notifies the adapter.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.NewTaskbean;

import java.util.List;

/**
 * Goods of an order (inside item_complete_layout and the order screens): picture, name, spec, price and count.
 */
public class CompleteItemAdapter extends BaseAdapter<CompleteItemAdapter.ViewHolder> {
    private Context context;
    private List<NewTaskbean.DataBean.GoodsListBean> goodsListBeans;

    public CompleteItemAdapter(Context context, List<NewTaskbean.DataBean.GoodsListBean> goodsListBeans) {
        this.context = context;
        this.goodsListBeans = goodsListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching it to the list.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewTaskbean.DataBean.GoodsListBean bean = goodsListBeans.get(position);
        // Glide loads asynchronously and ties the load to the context's lifecycle; a new load into
        // the same ImageView replaces the one started for the holder's previous row.
        Glide.with(context).load(bean.getGoodsImg()).into(holder.goodsImg);
        holder.goodsName.setText(bean.getGoodsName());
        holder.goodsSpec.setText(bean.getGoodsSpec());
        // Price and count are shown as the bean returns them, e.g. price 99.00 and count 2 become
        // "¥ 99.00" and "x2".
        holder.goodsPrice.setText("¥ " + bean.getGoodsPrice());
        holder.goodsNum.setText("x" + bean.getGoodsNum());
    }

    @Override
    public int getItemCount() {
        return goodsListBeans.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        ImageView goodsImg;
        TextView goodsName, goodsSpec, goodsPrice, goodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView) itemView.findViewById(R.id.goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsSpec = (TextView) itemView.findViewById(R.id.goods_spec);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            goodsNum = (TextView) itemView.findViewById(R.id.goods_num);
        }
    }
}

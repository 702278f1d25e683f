/*
 * Binds income-detail beans to rows of item_income_detail_layout. Each row shows the order number,
 * a price prefixed with the yuan sign, and a type label. Type 2 shows the bt section with time,
 * address and problem text. Types 1 and 3 show the ht section with time, address and a nested
 * goods list. ViewHolder fills its fields through ButterKnife when a row is created, and
 * onBindViewHolder then switches sections by type, so visibility is reset on every bind of a
 * reused holder.
 */
package com.milevex.ldnydfuz.madapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.IncomeDetailbean;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;

import java.util.List;

//收入详细
public class IncomeDetailAdapter extends BaseAdapter<IncomeDetailAdapter.ViewHolder> {
    /**
     * Passed to each nested IncomeDetailItemAdapter and LinearLayoutManager that the binds create.
     */
    Activity context;
    /**
     * Held by reference and read on every bind and count, so it must not be null.
     */
    List<IncomeDetailbean.DataBean.ListBean> listBeans;

    public IncomeDetailAdapter(Activity context, List<IncomeDetailbean.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public IncomeDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeDetailAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_detail_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(IncomeDetailAdapter.ViewHolder holder, int position) {
        // Forces the whole row visible on each bind, whatever state a reused holder was left in.
        holder.allLayout.setVisibility(View.VISIBLE);
        holder.orderTv.setText("服务编号：" + listBeans.get(position).getOrderSn());
        // Example: a price of 12.50 shows as "¥ 12.50"; the value is turned to text by string
        // concatenation.
        holder.RightBt.setText("¥ " + listBeans.get(position).getPrice());
        /**
         * 1：换胎服务
         2：补胎服务
         3：售后服务
         * */
        switch (listBeans.get(position).getType()) {
            // Type 2 hides the goods-list section and fills only the bt texts. The problem detail
            // is shown without a label.
            case 2:
                holder.orderType.setText("补胎服务");
                holder.btLayout.setVisibility(View.VISIBLE);
                holder.htLayout.setVisibility(View.GONE);
                holder.btOrderTime.setText("订单时间：" + listBeans.get(position).getCreateTime());
                holder.btAddress.setText("位置：" + listBeans.get(position).getAddress());
                holder.btProblemDetail.setText(listBeans.get(position).getProblemDetail());
                break;
            // Types 1 and 3 differ only in their label. Each bind builds a new item adapter and
            // vertical layout manager for the nested list.
            case 1:
                holder.orderType.setText("换胎服务");
                holder.btLayout.setVisibility(View.GONE);
                holder.htLayout.setVisibility(View.VISIBLE);
                holder.htOrderTime.setText("订单时间：" + listBeans.get(position).getCreateTime());
                holder.htAddress.setText("位置：" + listBeans.get(position).getAddress());
                IncomeDetailItemAdapter incomeDetailItemAdapter = new IncomeDetailItemAdapter(context, listBeans.get(position).getGoodsList());
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                holder.recyclerView.setAdapter(incomeDetailItemAdapter);
                break;
            case 3:
                holder.orderType.setText("售后服务");
                holder.btLayout.setVisibility(View.GONE);
                holder.htLayout.setVisibility(View.VISIBLE);
                holder.htOrderTime.setText("订单时间：" + listBeans.get(position).getCreateTime());
                holder.htAddress.setText("位置：" + listBeans.get(position).getAddress());
                IncomeDetailItemAdapter incomeDetailItemAdapters = new IncomeDetailItemAdapter(context, listBeans.get(position).getGoodsList());
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                holder.recyclerView.setAdapter(incomeDetailItemAdapters);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at the moment of the call.
        return listBeans.size();
    }

    /**
     * Its fields stay package-visible so that IncomeDetailAdapter$ViewHolder_ViewBinding can
     * assign them.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.order_tv)
        TextView orderTv;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.bt_order_time)
        TextView btOrderTime;
        @BindView(R.id.bt_address)
        TextView btAddress;
        @BindView(R.id.bt_problem_detail)
        TextView btProblemDetail;
        @BindView(R.id.bt_layout)
        LinearLayout btLayout;
        @BindView(R.id.ht_order_time)
        TextView htOrderTime;
        @BindView(R.id.ht_address)
        TextView htAddress;
        @BindView(R.id.recyclerView)
        MaxRecyclerView recyclerView;
        @BindView(R.id.ht_layout)
        LinearLayout htLayout;
        @BindView(R.id.Right_bt)
        TextView RightBt;
        @BindView(R.id.all_layout)
        LinearLayout allLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields before onBindViewHolder can read them. A missing or
            // mistyped view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}

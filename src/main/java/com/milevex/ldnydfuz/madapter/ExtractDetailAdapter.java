/*
 * Binds each withdrawal record to an item_extract_detail_record row. The bank line is built from
 * the bank address and the account, the amount gets a currency prefix, and the numeric status is
 * mapped to one of three labels. An empty list gives a count of zero, so no rows are bound.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.CashRecordListbean;

import java.util.List;

//提现明细
public class ExtractDetailAdapter extends BaseAdapter<ExtractDetailAdapter.ViewHolder> {
    /**
     * Withdrawal records: card, time, amount and review status. The list is held by reference.
     */
    private Context context;
    private List<CashRecordListbean.DataBean.CashListBean> cashListBeans;

    public ExtractDetailAdapter(Context context, List<CashRecordListbean.DataBean.CashListBean> cashListBeans) {
        this.context = context;
        this.cashListBeans = cashListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extract_detail_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CashRecordListbean.DataBean.CashListBean bean = cashListBeans.get(position);
        // The line is 提现到, the bank address, two spaces and then the account, e.g. address A and
        // account 1234 give "提现到 A  1234".
        holder.bankTv.setText("提现到 " + bean.getBankAddress() + "  " + bean.getAccount());
        holder.timeTv.setText(bean.getCreateTime());
        // The amount is printed as stored after a "¥ " prefix; nothing here rounds or formats it.
        holder.moneyTv.setText("¥ " + bean.getMoney());
        // 0 pending review, 1 paid, 2 rejected.
        switch (bean.getStatus()) {
            // Each case sets the label outright; a status outside 0 to 2 sets nothing, so the
            // holder keeps whatever status text it last showed.
            case 0:
                holder.statusTv.setText("审核中");
                break;
            case 1:
                holder.statusTv.setText("已到账");
                break;
            case 2:
                holder.statusTv.setText("已驳回");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return cashListBeans.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView bankTv, timeTv, moneyTv, statusTv;

        public ViewHolder(View itemView) {
            super(itemView);
            bankTv = (TextView) itemView.findViewById(R.id.extract_bank);
            timeTv = (TextView) itemView.findViewById(R.id.extract_time);
            moneyTv = (TextView) itemView.findViewById(R.id.extract_money);
            statusTv = (TextView) itemView.findViewById(R.id.extract_status);
        }
    }
}

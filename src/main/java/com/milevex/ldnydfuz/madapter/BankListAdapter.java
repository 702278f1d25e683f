/*
 * Binds each bank card entry of the shared list to an item_bank_list_card row. Taps on a row's
 * delete text are forwarded, with that row's position, to the registered itemDelectinterface. The
 * list is read on every count and bind, so the owner edits it and then notifies the adapter.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.BankListbean;

import java.util.List;

/**
 * Bank cards: bank, holder and account per row. A row tap goes to OnItemClick (pick the card), the
 * delete text to itemDelectinterface. The list is held by reference.
 */
public class BankListAdapter extends BaseAdapter<BankListAdapter.ViewHolder> {
    private Context context;
    private List<BankListbean.DataBean.ListBean> listBeans;
    /**
     * Set through setitemDelectinterface; it must be set before any delete text can be tapped,
     * because the click handler calls it directly.
     */
    private itemDelectinterface itemDelectinterface;

    public BankListAdapter(Context context, List<BankListbean.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    /** Receives the position of the row whose delete text was tapped. */
    public interface itemDelectinterface {
        void updatePosition(int position);
    }

    public void setitemDelectinterface(itemDelectinterface itemDelectinterface) {
        this.itemDelectinterface = itemDelectinterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bank address goes into the bank name slot, and the holder's name is shown after the
        // 持卡人 label.
        BankListbean.DataBean.ListBean bean = listBeans.get(position);
        holder.bankName.setText(bean.getBankAddress());
        holder.bankHolder.setText("持卡人：" + bean.getHolder());
        holder.bankAccount.setText(bean.getAccount());
        // Each bind attaches a new listener that replaces the one from this holder's previous row,
        // so the reported position is the position this holder was last bound at; after entries
        // are removed, the rows must be rebound before positions line up again.
        holder.bankDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDelectinterface.updatePosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView bankName, bankHolder, bankAccount, bankDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            bankName = (TextView) itemView.findViewById(R.id.bank_name);
            bankHolder = (TextView) itemView.findViewById(R.id.bank_holder);
            bankAccount = (TextView) itemView.findViewById(R.id.bank_account);
            bankDelete = (TextView) itemView.findViewById(R.id.bank_delete);
        }
    }
}

/*
 * Shows the message list followed by one extra footer row. getItemCount adds one to the list size,
 * getItemViewType marks the row at index size as the footer, and both creation and binding switch
 * on that type. The footer text is visible only while the owner has set LOADING_MORE through
 * changeMoreStatus.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.SystemListbean;

import java.util.List;

/**
 * System messages plus a load-more footer as the last row. The list is held by reference;
 * changeMoreStatus refreshes the whole list.
 */
public class MsgAdapter extends BaseAdapter<MsgAdapter.ViewHolder> {
    /** Footer states: LOADING_MORE shows "正在加载...", NO_LOAD_MORE hides the footer. */
    public static final int LOADING_MORE = 1;
    public static final int NO_LOAD_MORE = 2;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<SystemListbean.DataBean.MessageListBean> listBeans;
    /**
     * Starts at NO_LOAD_MORE, so the footer stays hidden until changeMoreStatus(LOADING_MORE) is
     * called.
     */
    private int loadMoreStatus = NO_LOAD_MORE;

    public MsgAdapter(Context context, List<SystemListbean.DataBean.MessageListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    public void changeMoreStatus(int status) {
        loadMoreStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three messages, positions 0 to 2 are items and position 3 is the footer; an empty
        // list still has the footer at position 0.
        return position == listBeans.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_msg_footer : R.layout.item_msg_message;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning early keeps the footer from reading a list entry, because its position equals
        // the list size and get would be out of range.
        if (getItemViewType(position) == TYPE_FOOTER) {
            holder.footerTv.setVisibility(loadMoreStatus == LOADING_MORE ? View.VISIBLE : View.GONE);
            return;
        }
        SystemListbean.DataBean.MessageListBean bean = listBeans.get(position);
        holder.titleTv.setText(bean.getTitle());
        holder.contentTv.setText(bean.getContent());
        holder.timeTv.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return listBeans.size() + 1;
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView titleTv, contentTv, timeTv, footerTv;

        /**
         * Every holder looks up all four ids; binding touches only footerTv on footer rows and
         * only the other three on message rows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.msg_title);
            contentTv = (TextView) itemView.findViewById(R.id.msg_content);
            timeTv = (TextView) itemView.findViewById(R.id.msg_time);
            footerTv = (TextView) itemView.findViewById(R.id.msg_footer_tv);
        }
    }
}

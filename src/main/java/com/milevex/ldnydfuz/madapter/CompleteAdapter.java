/*
 * Binds a list of finished-order beans to rows of item_complete_layout and chooses which sections
 * of each row show by order type. ViewHolder fills its view fields through ButterKnife when a row
 * is created. onBindViewHolder sets the texts and passes a tapped phone number to the listener
 * given to setitemPhoneinterface. It also attaches nested adapters: a goods list for types 1 and
 * 3, a fault image grid for type 2, and a service image grid for every row. Tapping any image
 * opens PhotoViewActivity with a shared-element transition from the tapped image.
 */
package com.milevex.ldnydfuz.madapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.activity.PhotoViewActivity;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.FinishListbean;
import com.milevex.ldnydfuz.myView.MaxRecyclerView;
import com.milevex.ldnydfuz.myView.SourcePanelGlidView;

import java.util.Arrays;
import java.util.List;

public class CompleteAdapter extends BaseAdapter<CompleteAdapter.ViewHolder> {
    /**
     * Held by reference. getItemCount and every bind read it directly, so it must not be null.
     */
    List<FinishListbean.DataBean.ListBean> listBeans;
    /**
     * Kept as an Activity because image taps start PhotoViewActivity with a scene transition, and
     * ActivityOptionsCompat builds that from an Activity.
     */
    Activity context;

    public CompleteAdapter(Activity context, List<FinishListbean.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public CompleteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompleteAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complete_layout, parent, false));
    }

    /**
     * Receives the tapped row's phone number. It stays null until setitemPhoneinterface is called,
     * and the phone click calls it without a null check, so it must be set before rows can be
     * tapped.
     */
    itemPhoneinterface itemPhoneinterface;

    public interface itemPhoneinterface {
        void updatePosition(String phone);
    }

    public void setitemPhoneinterface(CompleteAdapter.itemPhoneinterface itemPhoneinterface) {
        this.itemPhoneinterface = itemPhoneinterface;
    }

    @Override
    public void onBindViewHolder(CompleteAdapter.ViewHolder holder, final int position) {
        holder.orderTv.setText("服务编号：" + listBeans.get(position).getOrderSn());
        holder.btOrderTime.setText("订单时间：" + listBeans.get(position).getCreateTime());
        holder.linknameTv.setText("联系人：" + listBeans.get(position).getOrderLinkman());
        // The empty-string prefix turns the value into text. A null value would show as the word
        // null.
        holder.linkPhone.setText("" + listBeans.get(position).getOrderLinkphone());
        holder.orderAddress.setText("地址：" + listBeans.get(position).getOrderAddress());
        holder.azTimeTv.setText("安装时间：" + listBeans.get(position).getRepairTime());

        // A fresh listener is set on each bind, replacing the one left from the holder's earlier
        // row. It captures the position of this bind.
        holder.linkPhone.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    itemPhoneinterface.updatePosition(listBeans.get(position).getOrderLinkphone());
                                                }
                                            }
        );


        // Each case sets both the shown and the hidden sections, because a reused holder may still
        // carry the layout of another type. Any other type value matches no case and leaves these
        // views as they were.
        switch (listBeans.get(position).getType()) {
            case 2:
                holder.orderType.setText("补胎服务");
                holder.repairListTv.setVisibility(View.VISIBLE);
                holder.faultTv.setVisibility(View.VISIBLE);
                holder.faultContentTv.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.VISIBLE);
                holder.recyclerViewLayout.setVisibility(View.GONE);
                holder.faultContentTv.setText("" + listBeans.get(position).getProblemDetail());
                holder.repairListTv.setText("维修选项：" + listBeans.get(position).getRepairList());
                final String str = listBeans.get(position).getProblemImage();
                // A non-null, non-empty string gives the grid a new adapter. Otherwise the grid is
                // emptied, so a recycled holder shows no other order's images.
                if (str != null && !str.equals("")) {
                    // Example: "a.jpg,b.jpg" gives two URLs. split drops trailing empty pieces, so
                    // "a.jpg," gives one URL.
                    String[] urls = str.split(",");
                    // Arrays.asList wraps the array in a fixed-size list, which the grid adapter
                    // only reads.
                    List<String> imgUrllist = Arrays.asList(urls);
                    final IssueDetailsgridViewAdapter issueDetailsgridViewAdapter = new IssueDetailsgridViewAdapter(context, imgUrllist, new IssueDetailsgridViewAdapter.OnClickListenerImgUrl() {
                        @Override
                        public void returnUrl(String url, ImageView iv) {
                            Intent intent = new Intent(context, PhotoViewActivity.class);
                            // The URL is sent as a one-element array under photoarray. The same
                            // string names the shared element, so the opened activity must give
                            // its image that transition name for the animation to match.
                            intent.putExtra("photoarray", new String[]{url});
                            context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, iv, "photoarray").toBundle());
                        }
                    });
                    holder.gridView.setAdapter(issueDetailsgridViewAdapter);
                } else {
                    holder.gridView.setAdapter(null);
                }
                break;
            // Types 1 and 3 differ only in their label. Both hide the fault texts and the image
            // grid and show a goods list, built with a new adapter and layout manager on every
            // bind.
            case 1:
                holder.orderType.setText("换胎服务");
                holder.repairListTv.setVisibility(View.GONE);
                holder.faultTv.setVisibility(View.GONE);
                holder.faultContentTv.setVisibility(View.GONE);
                holder.gridView.setVisibility(View.GONE);
                holder.recyclerViewLayout.setVisibility(View.VISIBLE);
                CompleteItemAdapter completeItemAdapter = new CompleteItemAdapter(context, listBeans.get(position).getGoodsList());
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                holder.recyclerView.setAdapter(completeItemAdapter);
                break;
            case 3:
                holder.orderType.setText("售后服务");
                holder.repairListTv.setVisibility(View.GONE);
                holder.faultTv.setVisibility(View.GONE);
                holder.faultContentTv.setVisibility(View.GONE);
                holder.gridView.setVisibility(View.GONE);
                holder.recyclerViewLayout.setVisibility(View.VISIBLE);
                CompleteItemAdapter completeItemAdapters = new CompleteItemAdapter(context, listBeans.get(position).getGoodsList());
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                holder.recyclerView.setAdapter(completeItemAdapters);
                break;
        }

        // Service images are bound for every order type, independent of the switch above. As with
        // the fault images, an empty value empties the grid.
        final String upLoadStr = listBeans.get(position).getServiceImage();
        if (upLoadStr != null && !upLoadStr.equals("")) {
            String[] urls = upLoadStr.split(",");
            List<String> imgUrllist = Arrays.asList(urls);
            // Tapping a service image opens it exactly as a fault image is opened.
            final IssueDetailsgridViewAdapter issueDetailsgridViewAdapter = new IssueDetailsgridViewAdapter(context, imgUrllist, new IssueDetailsgridViewAdapter.OnClickListenerImgUrl() {
                @Override
                public void returnUrl(String url, ImageView iv) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("photoarray", new String[]{url});
                    context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, iv, "photoarray").toBundle());
                }
            });
            holder.upliadGridView.setAdapter(issueDetailsgridViewAdapter);

        } else {
            holder.upliadGridView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at the moment of the call.
        return listBeans.size();
    }

    /**
     * Its fields stay package-visible so that CompleteAdapter$ViewHolder_ViewBinding can assign
     * them.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.order_tv)
        TextView orderTv;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.bt_order_time)
        TextView btOrderTime;
        @BindView(R.id.linknameTv)
        TextView linknameTv;
        @BindView(R.id.linkPhone)
        TextView linkPhone;
        @BindView(R.id.orderAddress)
        TextView orderAddress;
        @BindView(R.id.azTime_tv)
        TextView azTimeTv;
        @BindView(R.id.fault_tv)
        TextView faultTv;
        @BindView(R.id.fault_contentTv)
        TextView faultContentTv;
        @BindView(R.id.repairList_tv)
        TextView repairListTv;
        @BindView(R.id.gridView)
        SourcePanelGlidView gridView;
        @BindView(R.id.recyclerView)
        MaxRecyclerView recyclerView;
        @BindView(R.id.recyclerView_layout)
        LinearLayout recyclerViewLayout;
        @BindView(R.id.upliad_gridView)
        SourcePanelGlidView upliadGridView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView before any bind can use them. A missing
            // view, or one of the wrong type, throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}

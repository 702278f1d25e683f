/*
 * Grid adapter that shows one image per URL string, loading each with Glide into a freshly
 * inflated cell. Tapping a cell passes its URL and ImageView to the OnClickListenerImgUrl given at
 * construction, and that listener must not be null because the click calls it directly. getView
 * inflates a new view on every call instead of reusing convertView. Item ids are simply positions.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;

import java.util.List;

public class IssueDetailsgridViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Read by count, item and view lookups; the list must not be null.
     */
    private List<String> mlist;
    private OnClickListenerImgUrl monClickListenerImgUrl;

    public IssueDetailsgridViewAdapter(Context mContext, List<String> mlist, OnClickListenerImgUrl monClickListenerImgUrl) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.monClickListenerImgUrl = monClickListenerImgUrl;

        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on each call, so nothing from an earlier URL can carry over.
        View view = inflater.inflate(R.layout.item_issue_detail_gridview_layout, parent, false);
        final ImageView iv = (ImageView) view.findViewById(R.id.image);
        Glide.with(mContext)
                .load(mlist.get(position))
                .into(iv);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped ImageView is passed along so the receiver can use it as a
                // shared-element source.
                monClickListenerImgUrl.returnUrl(mlist.get(position), iv);
            }
        };
        iv.setOnClickListener(onClickListener);
        return view;
    }

    public interface OnClickListenerImgUrl {
        void returnUrl(String url, ImageView iv);
    }
}

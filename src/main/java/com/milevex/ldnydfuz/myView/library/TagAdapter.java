/*
 * Adapts a list of items into tag views, each showing the item's String.valueOf text and a delete
 * control. onlyAddAll replaces the whole list and notifies observers. getView inflates a fresh tag
 * on each call and wires its delete control to report the bound position to the listener set
 * through setSeverIteminterface, which is left to change the data.
 */
package com.milevex.ldnydfuz.myView.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags that show each item's text with a delete mark; tapping the mark reports the tag's position
 * to SeverIteminterface, which decides what to remove.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * The adapter owns this list: onlyAddAll empties it before copying the caller's items in, so
     * later changes to the caller's list don't reach the tags.
     */
    private final List<T> mDataList = new ArrayList<>();
    private SeverIteminterface mSeverIteminterface;

    public TagAdapter(Context context) {
        mContext = context;
    }

    /** Shows exactly the given items and refreshes the tags. */
    public void onlyAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSeverIteminterface(SeverIteminterface severIteminterface) {
        mSeverIteminterface = severIteminterface;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_adapter_area, parent, false);
        ((TextView) view.findViewById(R.id.tag_text)).setText(String.valueOf(mDataList.get(position)));
        view.findViewById(R.id.tag_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this view was built. With no listener set,
                // a tap does nothing.
                if (mSeverIteminterface != null) mSeverIteminterface.updatePosition(position);
            }
        });
        return view;
    }

    public interface SeverIteminterface {
        void updatePosition(int position);
    }
}

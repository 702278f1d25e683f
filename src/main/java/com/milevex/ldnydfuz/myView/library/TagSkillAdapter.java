/*
 * Adapts skill beans into plain TextView tags, coloured by whether each skill counts as selected.
 * isSelectedPosition, the OnInitSelectedPosition hook, reads type == 1 from the bean, and getView
 * uses that same test to pick white on blue3 or grey_3 on grey_bc, so the starting selection and
 * the colours agree. onlyAddAll swaps the whole list and notifies observers.
 */
package com.milevex.ldnydfuz.myView.library;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.bean.SkillListbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill tags: each shows the skill's name, and shows it as chosen (and starts it selected in the
 * FlowTagLayout) when its type is 1.
 */
public class TagSkillAdapter<T extends SkillListbean.DataBean.ListBean> extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagSkillAdapter(Context context) {
        mContext = context;
    }

    /** Shows exactly the given skills and refreshes the tags. */
    public void onlyAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_skill_adapter_skill, parent, false);
        // Colours follow the bean's type at bind time, so a later type change shows only once the
        // view is built again.
        boolean chosen = isSelectedPosition(position);
        view.setText(mDataList.get(position).getName());
        view.setTextColor(ContextCompat.getColor(mContext, chosen ? R.color.white : R.color.grey_3));
        view.setBackgroundColor(ContextCompat.getColor(mContext, chosen ? R.color.blue3 : R.color.grey_bc));
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Any type other than 1, including 0, reads as not selected. The position must lie within
        // the current list size.
        return mDataList.get(position).getType() == 1;
    }
}

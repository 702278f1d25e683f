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

/**
 * Grid of picture URLs plus one trailing add cell, shown only while there are fewer pictures than
 * mMaxCount allows.
 */
public class TyreRepairGridViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<String> mList;
    private int mMaxCount;
    private deleteConfigOnclicklistner mOnclicklistner;

    public TyreRepairGridViewAdapter(Context context, List<String>list,deleteConfigOnclicklistner onclicklistner,int maxCount){
        this.mContext = context;
        this.mList = list;
        this.mMaxCount = maxCount;
        this.mOnclicklistner = onclicklistner;
         inflater = LayoutInflater.from(mContext);

    }

    /*
    * 获得已选中的数量小于设定的值时就设置一个+号,否则直接显示设置的值数量的选中的数量
    * */
    @Override
    public int getCount() {
        // The extra one is the add cell. With mMaxCount 6 and 3 pictures this gives 4 cells.
        int number = mList == null ? 1 : mList.size() + 1;
        // With 6 pictures and mMaxCount 6, number is 7, so only the 6 pictures show and the add cell
        // is dropped.
        return number > mMaxCount ? mList.size() : number;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.tyre_pair_grid_item,parent,false);
        ImageView iv = (ImageView) view.findViewById(R.id.pic_iv);

        ImageView delete_iv= (ImageView) view.findViewById(R.id.delete_iv);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the grid position, which matches the mList index for picture
                // cells.
                mOnclicklistner.onClick(v,position);
            }
        };
        delete_iv.setOnClickListener(clickListener);
        // Only positions inside the list load an image. The cell past the end is the add cell.
        if (position < mList.size()) {
            String picUrl = mList.get(position);
            Glide.with(mContext).load(picUrl).into(iv);
        }else{      //多出的一格没有图片，隐藏删除按钮
            delete_iv.setVisibility(View.GONE);
        }

        return view;
    }

    public interface deleteConfigOnclicklistner{
        void onClick(View view, int postion);
    }
}

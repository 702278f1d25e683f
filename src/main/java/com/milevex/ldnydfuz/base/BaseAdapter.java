/*
 * A RecyclerView adapter base whose row holders send row clicks, with their layout position, to a
 * single listener set on the adapter.
 */
package com.milevex.ldnydfuz.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH>{
    protected OnItemClick mOnItemClick;
    public void setOnItemClick(OnItemClick onItemClick){mOnItemClick=onItemClick;}

    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ViewHolder(View itemView) {
            super(itemView);itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A position of -1 (no position) is skipped, and so is any click while no listener is
            // set.
            int position=getLayoutPosition();
            if (position>-1&&null!=mOnItemClick){
                mOnItemClick.itemClick(v,position);
            }
        }
    }

    public interface OnItemClick{void itemClick(View v,int position);}
}

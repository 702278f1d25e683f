/*
 * Binds each LocationBean of the shared list to an item_location_poi_place row, with the bean's
 * title in the upper text and its snippet in the lower one. The list is read on every count and
 * bind, so changes show once the owner notifies the adapter.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.BaseAdapter;
import com.milevex.ldnydfuz.bean.LocationBean;

import java.util.List;

/**
 * Places found by the POI search: name and address line; a row tap goes to OnItemClick. The list
 * is held by reference.
 */
public class LocationPoiAdapter extends BaseAdapter<LocationPoiAdapter.ViewHolder> {
    private Context context;
    private List<LocationBean> locationBeans;

    public LocationPoiAdapter(Context context, List<LocationBean> locationBeans) {
        this.context = context;
        this.locationBeans = locationBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_poi_place, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title and snippet are set exactly as the bean returns them; nothing here handles null or
        // empty text.
        holder.titleTv.setText(locationBeans.get(position).getTitle());
        holder.snippetTv.setText(locationBeans.get(position).getSnippet());
    }

    @Override
    public int getItemCount() {
        // An empty result list gives a count of zero, so no rows are created.
        return locationBeans.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView titleTv, snippetTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.poi_title);
            snippetTv = (TextView) itemView.findViewById(R.id.poi_snippet);
        }
    }
}

/*
 * Supplies AMap info windows for markers. getInfoWindow inflates view_servecenter_infowindow and
 * shows the marker's title only when that title is non-null and non-empty. Otherwise it returns
 * null. getInfoContents always returns null.
 */
package com.milevex.ldnydfuz.madapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.milevex.ldnydfuz.R;

public class ServecenterAdapter implements AMap.InfoWindowAdapter {
    private Context context;

    public ServecenterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = null;
        if (marker.getTitle() != null && !marker.getTitle().equals("")) {
            // Inflated with no parent, so any layout parameters on the layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.view_servecenter_infowindow, null);
            TextView title =(TextView) view.findViewById(R.id.name);
            title.setText(marker.getTitle());
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}

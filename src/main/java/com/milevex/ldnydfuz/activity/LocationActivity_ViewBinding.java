/*
 * Binds LocationActivity's map view, address entry and POI RecyclerView into its fields. Taps on
 * the title function text, the my-location button and the look-for text go to one onViewClicked,
 * which receives the tapped view. unbind clears the four fields, detaches the three listeners and
 * drops target.
 */
package com.milevex.ldnydfuz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milevex.ldnydfuz.R;
import com.amap.api.maps.MapView;

/**
 * Binds the map, address box and POI list of LocationActivity; the locate, confirm and search
 * taps go to onViewClicked. unbind may run only once.
 */
public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  /**
   * Of the three clickable views only the title text has an activity field; the other two are held
   * only here.
   */
  private View myLocationImgBtView;

  private View titleFunTvView;

  private View lookForTvView;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The map view is only stored; this class calls none of its methods.
    target.myMapView = Utils.findRequiredViewAsType(source, R.id.my_map, "field 'myMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    titleFunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationEdit = Utils.findRequiredViewAsType(source, R.id.location_edit, "field 'locationEdit'", EditText.class);
    target.poiRecycleView = Utils.findRequiredViewAsType(source, R.id.poi_recycleView, "field 'poiRecycleView'", RecyclerView.class);
    // Looked up by ID and given a listener without a cast, since the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.my_location_imgBt, "method 'onViewClicked'");
    myLocationImgBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_for_tv, "method 'onViewClicked'");
    lookForTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first sets target to null last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing myMapView drops the reference only and calls no method on the map.
    target.myMapView = null;
    target.titleFunTv = null;
    target.locationEdit = null;
    target.poiRecycleView = null;

    titleFunTvView.setOnClickListener(null);
    titleFunTvView = null;
    myLocationImgBtView.setOnClickListener(null);
    myLocationImgBtView = null;
    lookForTvView.setOnClickListener(null);
    lookForTvView = null;

    this.target = null;
  }
}

/*
 * Shows a swipeable gallery: onCreate reads the URL array from the intent and hands it to an
 * inline PagerAdapter whose pages are plain ImageViews. Each page loads its image through Glide
 * and closes the screen on tap. The adapter adds a view in instantiateItem and removes it in
 * destroyItem, so the pager holds only the pages it keeps alive.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;

/**
 * Shows the pictures of the String[] extra "photoarray" full size, one page each. A tap closes it.
 */
public class PhotoViewActivity extends HttpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Final so the anonymous adapter can read it; it may be null when the extra is missing.
        final String[] photoarray = getIntent().getStringArrayExtra("photoarray");
        ViewPager viewPager = (ViewPager) findViewById(R.id.photo_pager);
        // Same name as the shared element the callers start this screen with.
        ViewCompat.setTransitionName(viewPager, "photoarray");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages instead of a NullPointerException; three URLs
                // give pages 0 to 2.
                return photoarray == null ? 0 : photoarray.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide.with(this activity) ties the request to the activity's lifecycle; position
                // indexes the array directly, e.g. page 1 shows photoarray[1].
                Glide.with(PhotoViewActivity.this).load(photoarray[position]).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}

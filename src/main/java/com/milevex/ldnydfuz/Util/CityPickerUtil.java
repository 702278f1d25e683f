/*
 * Loads the region tree from the app's assets once, caches it in a static field and walks it
 * through three chained dialogs. selectAddress opens the province list. Each choice in choose
 * dismisses its dialog and calls the next Chosen, which opens the level below. The district list
 * finally reports the chosen province, city and district names to the listener. If any dialog is
 * closed without a choice, nothing is reported.
 */
package com.milevex.ldnydfuz.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Province, city and district picked in three list dialogs over assets/region.json:
 * [{"name": province, "city": [{"name": city, "area": [district, ...]}, ...]}, ...].
 */
public class CityPickerUtil {
    /**
     * Parsed region.json, filled on the first load and shared by every later picker for the life
     * of the process.
     */
    private static JSONArray regions;

    public interface provinceCityDistrict {
        void provinceCityDistrict(String province, String city, String district);
    }

    /**
     * Shows the provinces, then the chosen province's cities, then that city's districts, and
     * answers the three names. province and city, when found, are marked as the current choice.
     */
    public static void selectAddress(String province, final String city, final Activity activity,
                                     final provinceCityDistrict listener) {
        // province is matched only against province names. city is matched only in the second
        // dialog, against the chosen province's cities, so a city belonging to another province is
        // not marked.
        choose(activity, "选择省份", load(activity), province, new Chosen() {
            @Override
            public void chosen(final JSONObject p) {
                choose(activity, "选择城市", p.optJSONArray("city"), city, new Chosen() {
                    @Override
                    public void chosen(final JSONObject c) {
                        JSONArray area = c.optJSONArray("area");
                        // Districts are plain strings, not objects with a name, so they get a
                        // plain item list instead of going through choose.
                        final String[] districts = new String[area.length()];
                        for (int i = 0; i < districts.length; i++) districts[i] = area.optString(i);
                        new AlertDialog.Builder(activity)
                                .setTitle("选择区县")
                                .setItems(districts, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        listener.provinceCityDistrict(p.optString("name"), c.optString("name"), districts[which]);
                                    }
                                })
                                .show();
                    }
                });
            }
        });
    }

    private interface Chosen {
        void chosen(JSONObject item);
    }

    private static void choose(Activity activity, String title, final JSONArray items, String current, final Chosen next) {
        String[] names = new String[items.length()];
        // -1 leaves nothing checked, as when current is null or not in the list. If the same name
        // appears twice, the later one is checked.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.optJSONObject(i).optString("name");
            if (names[i].equals(current)) checked = i;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the next level opens, so only one list is on screen at
                        // a time.
                        dialog.dismiss();
                        next.chosen(items.optJSONObject(which));
                    }
                })
                .show();
    }

    /**
     * synchronized so that callers on different threads parse the file only once.
     */
    private static synchronized JSONArray load(Context context) {
        if (regions == null) {
            try (InputStream in = context.getAssets().open("region.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                regions = new JSONArray(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                // A missing or malformed asset becomes an unchecked exception, so the caller of
                // selectAddress gets it instead of an empty list.
                throw new IllegalStateException("assets/region.json", e);
            }
        }
        return regions;
    }
}

/*
 * Fetches a JSON array of app entries from the server in the background, keeps it in the static
 * adsList and, when asked to show it, fills a grid with the entries' icons and names.
 * doInBackground reads the whole response and maps each element's name, image and link.
 * onPostExecute runs on the UI thread and stores the list before anything else. It then builds a
 * LazyAdapter and swaps the loading layer for the grid.
 */
package com.video.superpower.classthread;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.video.superpower.AllProductsActivity;
import com.video.superpower.AppConst;
import com.video.superpower.adapter.LazyAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public class LoadInforAds extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
    // The maker's other apps, each with the keys name, image and link
    public static ArrayList<HashMap<String, String>> adsList;
    Activity activity;
    GridView lv;
    FrameLayout layoutLoad;
    boolean flagShow;
    LazyAdapter adapter;

    public LoadInforAds(Activity activity, GridView lv, FrameLayout layoutLoad, boolean flagShow, LazyAdapter adapter) {
        this.activity = activity;
        this.lv = lv;
        this.layoutLoad = layoutLoad;
        this.flagShow = flagShow;
        this.adapter = adapter;
    }

    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try (InputStream in = new URL(AppConst.URL_SEVER + "/public_html/android_ads/get_all_ads.php").openStream()) {
            // The \A delimiter makes next() return the whole stream as one token; a missing key or
            // malformed element throws and empties the whole list, not only that entry.
            JSONArray ads = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("name", ad.getString("name"));
                map.put("image", ad.getString("image"));
                map.put("link", ad.getString("link"));
                list.add(map);
            }
        } catch (Exception e) {
            // Left empty, so that the next opening of the screen tries again
            list.clear();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
        adsList = result;
        // With flagShow false the task only refreshes adsList and leaves the views untouched.
        if (!flagShow)
            return;
        String[] urls = new String[result.size()];
        String[] listContent = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            // Icon URLs are built from each entry's image file name under the server's icon
            // folder.
            urls[i] = AppConst.URL_SEVER
                    + "/public_html/android_ads/image/icon/"
                    + result.get(i).get("image");
            listContent[i] = result.get(i).get("name");
        }
        // Cells are half the screen width and 1.31 times as tall: a screen width of 1080 gives 540
        // by 707, the product 707.4 being truncated.
        adapter = new LazyAdapter(activity, urls, listContent,
                AllProductsActivity.witdhScreen / 2, (int) ((AllProductsActivity.witdhScreen / 2) * 1.31));
        lv.setAdapter(adapter);
        lv.setVisibility(View.VISIBLE);
        layoutLoad.setVisibility(View.INVISIBLE);
    }
}

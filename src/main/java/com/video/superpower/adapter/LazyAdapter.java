/*
 * Builds grid cells of an icon above a name from parallel arrays of icon URLs and names, and
 * fetches each icon on its own thread. getView makes or reuses a vertical LinearLayout and fills
 * it from icons and names. On the first request for a position it starts a thread that runs
 * loadIcon, and the bitmap is stored into icons on the UI thread. notifyDataSetChanged then
 * redraws the grid, and the next getView picks the bitmap up. icons and requested are indexed by
 * position and sized from urls, so names must be at least as long as urls.
 */
package com.video.superpower.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class LazyAdapter extends BaseAdapter {
    Activity activity;
    String[] urls;
    String[] names;
    int itemWidth;
    int itemHeight;
    // Icons kept once loaded, so that a redrawn item does not fetch again
    Bitmap[] icons;
    /**
     * Set when a fetch for the position starts, not when it succeeds, so each position is fetched
     * at most once per adapter, even if the load returns null.
     */
    boolean[] requested;

    public LazyAdapter(Activity activity, String[] urls, String[] names, int itemWidth, int itemHeight) {
        this.activity = activity;
        this.urls = urls;
        this.names = names;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        icons = new Bitmap[urls.length];
        requested = new boolean[urls.length];
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is assumed to be one built below, with the ImageView as child 0 and the
        // TextView as child 1.
        LinearLayout item = (LinearLayout) convertView;
        if (item == null) {
            item = new LinearLayout(activity);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            ImageView imgIcon = new ImageView(activity);
            // The icon is square and 80% of the cell width: a 540-pixel cell gets a 432 by 432
            // icon.
            imgIcon.setLayoutParams(new LinearLayout.LayoutParams((int) (0.8 * itemWidth), (int) (0.8 * itemWidth)));
            item.addView(imgIcon);
            TextView txtName = new TextView(activity);
            txtName.setTextAppearance(activity, android.R.style.TextAppearance_Small);
            txtName.setTextColor(Color.parseColor("#ffffff"));
            txtName.setGravity(Gravity.CENTER);
            item.addView(txtName);
        }
        ((ImageView) item.getChildAt(0)).setImageBitmap(icons[position]);
        ((TextView) item.getChildAt(1)).setText(names[position]);
        // Until the fetch ends icons holds null here, which clears any icon the recycled cell
        // showed for another position.
        if (!requested[position]) {
            requested[position] = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap icon = loadIcon(urls[position]);
                    if (icon == null)
                        return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The array is written only on the UI thread, the same thread getView
                            // reads it on.
                            icons[position] = icon;
                            notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }
        return item;
    }

    /**
     * Returns null on any failure to open or read the URL; BitmapFactory also returns null for
     * data it cannot decode, and either way the cell stays without an icon.
     */
    static Bitmap loadIcon(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Opens the activity that the manifest names as launcher, using the launch intent, against the
 * local ad server, then waits for the grid and all its icons. It prints the title, the grid's
 * size, each app's name and icon state and the bottom bar's three labels. icon and text are also
 * used by AllProductsActivityTest to read a cell's drawable and a layout's label.
 */
package com.video.superpower;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.IntStream;

// The README's start command: opens the launcher activity against the ad server's stand-in
// and prints what the screen shows. Surefire's default names leave it out of the test command.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AdServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the package's manifest, so the cast below fails if it is
        // not AllProductsActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AllProductsActivity activity = (AllProductsActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        AdServer.idleUntil(() -> activity.lv.getAdapter() != null);
        ListAdapter grid = activity.lv.getAdapter();
        // Each icon() call asks for a cell, which starts that position's fetch the first time, so
        // the first poll sets all fetches going.
        AdServer.idleUntil(() -> IntStream.range(0, grid.getCount()).allMatch(i -> icon(grid, i, activity) != null));
        FrameLayout root = activity.findViewById(R.id.frameRoot);
        // The root frame's second child holds the title and its fourth the bottom bar.
        System.out.println("Title: " + text(root.getChildAt(1), 0));
        System.out.println("Grid: " + grid.getCount() + " apps, loading layer "
                + (activity.layoutLoad.isShown() ? "shown" : "hidden"));
        for (int i = 0; i < grid.getCount(); i++)
            System.out.println("  " + text(grid.getView(i, null, activity.lv), 1) + ": icon "
                    + (icon(grid, i, activity) != null ? "loaded" : "missing"));
        System.out.println("Bottom bar: " + text(root.getChildAt(3), 0) + " | "
                + text(root.getChildAt(3), 1) + " | " + text(root.getChildAt(3), 2));
    }

    static Object icon(ListAdapter grid, int position, AllProductsActivity activity) {
        // Builds a fresh cell for the position and returns its ImageView's drawable, which callers
        // poll for non-null as the sign that the icon has loaded.
        return ((ImageView) ((LinearLayout) grid.getView(position, null, activity.lv)).getChildAt(0)).getDrawable();
    }

    static CharSequence text(Object layout, int child) {
        return ((TextView) ((ViewGroup) layout).getChildAt(child)).getText();
    }
}

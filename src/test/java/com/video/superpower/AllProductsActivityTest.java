/*
 * Checks the product grid screen against the local ad server, which serves a list of three apps.
 * It covers the grid filling, icons kept after loading, a failed fetch retried at the next
 * opening, a kept list reused with no fetch, taps opening store pages and the bottom bar's
 * buttons. Each test first clears LoadInforAds.adsList and starts a fresh server, since the list
 * is static and outlives activities. open() waits until the grid has an adapter before a test
 * reads it.
 */
package com.video.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.video.superpower.classthread.LoadInforAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllProductsActivityTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        LoadInforAds.adsList = null;
        server = AdServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    AllProductsActivity open() throws InterruptedException {
        AllProductsActivity activity = Robolectric.buildActivity(AllProductsActivity.class).setup().get();
        // The adapter is set from the task's onPostExecute, which runs only when the main looper
        // is idled.
        AdServer.idleUntil(() -> activity.lv.getAdapter() != null);
        return activity;
    }

    @Test
    public void gridIsFilledFromTheServedList() throws Exception {
        AllProductsActivity activity = open();
        ListAdapter grid = activity.lv.getAdapter();
        assertEquals(3, grid.getCount());
        assertEquals(View.VISIBLE, activity.lv.getVisibility());
        assertEquals(View.INVISIBLE, activity.layoutLoad.getVisibility());
        LinearLayout item = (LinearLayout) grid.getView(1, null, activity.lv);
        assertEquals("Music Player", ((TextView) item.getChildAt(1)).getText().toString());
        // Asking for position 1's cell starts its icon fetch; polling until the drawable appears
        // waits for the thread to post the bitmap back.
        AdServer.idleUntil(() -> StartApp.icon(grid, 1, activity) != null);
        server.stop(0);
        // Kept once loaded: a redrawn item has its icon with the server gone
        assertNotNull(StartApp.icon(grid, 1, activity));
    }

    @Test
    public void listThatCannotBeReadIsFetchedAgainAtTheNextOpening() throws Exception {
        String served = AppConst.URL_SEVER;
        // Every request then lands under /missing, gets a 404 and leaves the task with an empty
        // list.
        AppConst.URL_SEVER = served + "/missing";
        AllProductsActivity activity = open();
        assertEquals(0, activity.lv.getAdapter().getCount());
        assertTrue(LoadInforAds.adsList.isEmpty());
        AppConst.URL_SEVER = served;
        // The empty kept list does not stop the second opening from fetching again, this time from
        // the right address.
        assertEquals(3, open().lv.getAdapter().getCount());
    }

    @Test
    public void screenOpenedAgainShowsTheKeptListWithNoFetch() throws Exception {
        open();
        server.stop(0);
        // No idling here: with the list kept from the first opening, the grid is filled while the
        // activity is built, and with the server stopped any fetch would fail.
        AllProductsActivity again = Robolectric.buildActivity(AllProductsActivity.class).setup().get();
        assertEquals(3, again.lv.getAdapter().getCount());
        assertEquals(View.INVISIBLE, again.layoutLoad.getVisibility());
    }

    @Test
    public void tapOpensTheStorePageOfThatApp() throws Exception {
        AllProductsActivity activity = open();
        // Position 2 is the third served app; the last argument is the item id, which LazyAdapter
        // makes equal to the position.
        activity.lv.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + "com.example.voicechanger", intent.getDataString());

        // No app can open it
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.lv.performItemClick(null, 0, 0);
        assertEquals("Can't open Google Play", ShadowToast.getTextOfLatestToast());

        // No list: nothing happens
        LoadInforAds.adsList.clear();
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.lv.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bottomBarRatesBacksAndExits() throws Exception {
        AllProductsActivity activity = open();
        bottomBar(activity).getChildAt(1).performClick();
        // The middle button, RATE, opens the store page of this app's own package.
        assertEquals(STORE + "com.video.superpower", shadowOf(activity).getNextStartedActivity().getDataString());
        bottomBar(activity).getChildAt(2).performClick();
        assertTrue(activity.isFinishing());

        // A new activity is opened, since Back has finished the first one.
        activity = open();
        bottomBar(activity).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    // Exit, RATE and Back, from left to right
    static FrameLayout bottomBar(AllProductsActivity activity) {
        // The bar is the fourth child of the root frame.
        return (FrameLayout) ((FrameLayout) activity.findViewById(R.id.frameRoot)).getChildAt(3);
    }
}

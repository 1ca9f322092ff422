/*
 * Builds, entirely in code, a full-screen portrait screen with a title bar, a two-column grid of
 * promoted apps, a spinning loading layer and a bottom bar with Exit, RATE and Back. The grid
 * reads the shared static list LoadInforAds.adsList. When that list is null or empty, the activity
 * installs an empty list, starts a LoadInforAds task with the grid, the loading layer and the
 * adapter field, and returns. Otherwise it shows the grid at once, with icon URLs built from
 * AppConst.URL_SEVER and names taken from each entry. Tapping a cell opens the Google Play page
 * for that entry's "link" value.
 */
package com.video.superpower;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.video.superpower.adapter.LazyAdapter;
import com.video.superpower.classthread.LoadInforAds;
import com.video.superpower.liblayout.Util;

import java.util.ArrayList;

public class AllProductsActivity extends AppCompatActivity {
    /**
     * Screen size in pixels, shared as static fields and set in onCreate. heightScreen keeps only
     * 90% of the display height, and the two values are swapped when needed so the width is the
     * smaller side.
     */
    public static int witdhScreen;
    public static int heightScreen;
    GridView lv;
    FrameLayout layoutRoot;
    FrameLayout layoutLoad;
    LazyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView at the next step; calling it
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.all_products);
        // Portrait is requested on every API level except 26; on API 26 the requested orientation
        // is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Display display = getWindowManager().getDefaultDisplay();
        // Example for a 1080x1920 display: width 1080, height 1728. For a 1920x1080 display: width
        // 1920, height 972, and the swap below turns these into width 972 and height 1920.
        witdhScreen = (int) (1.00 * display.getWidth());
        heightScreen = (int) (0.90 * display.getHeight());
        // Always keep the portrait orientation: width is the smaller side
        if (witdhScreen > heightScreen) {
            int x = heightScreen;
            heightScreen = witdhScreen;
            witdhScreen = x;
        }
        layoutRoot = findViewById(R.id.frameRoot);
        layoutRoot.setBackgroundColor(Color.parseColor("#3e3c3d"));
        // With heightScreen 1728 the last two arguments are 1080 and 1382, because 1728 - 2*172.8
        // = 1382.4 is truncated; the second argument is 172. The grid fills this layer.
        FrameLayout layoutTop = Util.createLayerTop(this, 0, (int) (heightScreen * 0.1), witdhScreen, (int) (heightScreen - 2 * (heightScreen * 0.1)));
        layoutTop.setBackgroundColor(Color.parseColor("#3e3c3d"));
        layoutRoot.addView(layoutTop);
        lv = new GridView(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // The two columns match the cell width of witdhScreen / 2 that is passed to the adapter
        // further down.
        lv.setNumColumns(2);
        lv.setLayoutParams(layoutParams);
        layoutTop.addView(lv);

        // The title bar takes the top 10% of heightScreen, which is 172 px when the height is
        // 1728.
        LayoutParams layoutParams1 = new LayoutParams(witdhScreen, (int) (0.1 * heightScreen));
        layoutParams1.gravity = Gravity.TOP;
        FrameLayout frameRootTop = new FrameLayout(this);
        frameRootTop.setLayoutParams(layoutParams1);
        frameRootTop.setBackgroundColor(Color.parseColor("#151426"));
        layoutRoot.addView(frameRootTop);
        LayoutParams layoutTitle = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTitle.gravity = Gravity.CENTER;
        TextView txtTitle = new TextView(this);
        txtTitle.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        txtTitle.setLayoutParams(layoutTitle);
        txtTitle.setText("Demo Labs (Ad)");
        txtTitle.setTextColor(Color.parseColor("#ffffff"));
        frameRootTop.addView(txtTitle);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                // Clicks are ignored while the list is still empty, which covers the time a fetch
                // is running. Otherwise position indexes adsList directly, which relies on the
                // adapter arrays being filled in list order.
                if (LoadInforAds.adsList == null
                        || LoadInforAds.adsList.size() == 0)
                    return;
                // Open the store page of the clicked app
                try {
                    String linkPlaySotre = "https://play.google.com/store/apps/details?id="
                            + LoadInforAds.adsList.get(position).get("link");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkPlaySotre));
                    startActivity(intent);
                } catch (Exception kq) {
                    Toast.makeText(AllProductsActivity.this,
                            "Can't open Google Play",
                            Toast.LENGTH_SHORT).show();
                }
            }

        });

        // The grid stays hidden until its data is bound; until then layoutLoad covers the whole
        // screen area.
        lv.setVisibility(View.INVISIBLE);
        layoutLoad = new FrameLayout(this);
        LayoutParams laoutParams = new LayoutParams(witdhScreen, heightScreen);
        layoutLoad.setLayoutParams(laoutParams);
        layoutRoot.addView(layoutLoad);
        ImageView imgLoading = new ImageView(this);
        layoutLoad.addView(imgLoading);
        // The spinner image is a square of 30% of the width, for example 324x324 px when
        // witdhScreen is 1080.
        imgLoading.getLayoutParams().width = (int) (0.30 * witdhScreen);
        imgLoading.getLayoutParams().height = (int) (0.30 * witdhScreen);
        // The image turns twice around its own center every 4 s and repeats forever. The animation
        // is cleared only on the path where data is already present.
        Animation anim = new RotateAnimation(0.0f, 720.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(4000);
        anim.setRepeatCount(Animation.INFINITE);
        imgLoading.setAnimation(anim);
        FrameLayout layoutBottomHome = new FrameLayout(this);
        FrameLayout.LayoutParams bottomLayoutParams = new LayoutParams(witdhScreen, (int) (heightScreen * 0.1));
        // With heightScreen 1728 the bar is 172 px tall and has a 1520 px top margin.
        bottomLayoutParams.topMargin = (int) (heightScreen * 0.88);
        bottomLayoutParams.leftMargin = 0;
        bottomLayoutParams.gravity = Gravity.BOTTOM;
        layoutBottomHome.setLayoutParams(bottomLayoutParams);
        layoutBottomHome.setBackgroundColor(Color.parseColor("#151426"));
        layoutRoot.addView(layoutBottomHome);
        TextView txtExit = new TextView(this);
        LayoutParams layoutLeft = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutLeft.gravity = Gravity.CENTER_VERTICAL;
        // The three labels sit in the bottom bar: Exit inset 10% from the left, RATE centered,
        // Back inset 10% from the right.
        layoutLeft.leftMargin = (int) (witdhScreen * 0.10);
        txtExit.setText("Exit");
        txtExit.setLayoutParams(layoutLeft);
        txtExit.setTextAppearance(this, android.R.style.TextAppearance_Small);
        txtExit.setTextColor(Color.parseColor("#ffffff"));
        layoutBottomHome.addView(txtExit);
        TextView txtRate = new TextView(this);
        LayoutParams layoutCenter = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCenter.gravity = Gravity.CENTER;
        txtRate.setText("RATE");
        txtRate.setLayoutParams(layoutCenter);
        txtRate.setTextAppearance(this, android.R.style.TextAppearance_Small);
        txtRate.setTextColor(Color.parseColor("#ffffff"));
        layoutBottomHome.addView(txtRate);
        TextView txtBack = new TextView(this);
        LayoutParams layoutRight = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutRight.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutRight.rightMargin = (int) (witdhScreen * 0.10);
        txtBack.setText("Back");
        txtBack.setLayoutParams(layoutRight);
        txtBack.setTextAppearance(this,
                android.R.style.TextAppearance_Small);
        txtBack.setTextColor(Color.parseColor("#ffffff"));
        layoutBottomHome.addView(txtBack);
        txtBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes only this activity.
                finish();
            }
        });
        txtExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes this activity and every activity below it in the task that shares
                // its affinity.
                finishAffinity();
            }
        });
        txtRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // RATE opens the Google Play page for this app's own package name.
                String linkPlaySotre = "https://play.google.com/store/apps/details?id="
                        + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(linkPlaySotre));
                startActivity(intent);
            }
        });

        // No ads loaded yet: fetch the list in the background
        if (LoadInforAds.adsList == null
                || LoadInforAds.adsList.size() == 0) {
            // The list is replaced by an empty one before the task starts, so the click guard
            // above stays in effect. The adapter field is still null when it is passed. The return
            // means the binding code below runs only when entries already exist.
            LoadInforAds.adsList = new ArrayList<>();
            new LoadInforAds(this, lv, layoutLoad, true, adapter).execute();
            return;
        }
        try {
            lv.setVisibility(View.VISIBLE);
            layoutLoad.setVisibility(View.INVISIBLE);
            imgLoading.clearAnimation();
            // The two arrays are parallel: index i holds the icon URL and the name of entry i. For
            // example, an image value "a.png" gives URL_SEVER +
            // "/public_html/android_ads/image/icon/a.png".
            String[] urls = new String[LoadInforAds.adsList.size()];
            String[] listContent = new String[LoadInforAds.adsList.size()];
            for (int i = 0; i < LoadInforAds.adsList.size(); i++) {
                urls[i] = AppConst.URL_SEVER
                        + "/public_html/android_ads/image/icon/"
                        + LoadInforAds.adsList.get(i).get("image");
                listContent[i] = LoadInforAds.adsList.get(i).get("name");

            }
            // Each cell is half the screen wide and 1.31 times that tall; for a width of 1080 that
            // gives 540x707, since 540 * 1.31 = 707.4 is truncated.
            adapter = new LazyAdapter(this, urls, listContent,
                    witdhScreen / 2, (int) ((witdhScreen / 2) * 1.31));
            lv.setAdapter(adapter);
        } catch (Exception kq) {
        }
    }

}

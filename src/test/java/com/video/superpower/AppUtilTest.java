/*
 * Checks AppUtil's server addresses and storage paths. The first test fixes the server address and
 * walks every list kind, then checks the per-effect data, example video and icon addresses. The
 * second creates the app's folders under rootFilePath and checks the paths built for an effect
 * named fire.
 */
package com.video.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void serverAddresses() throws Exception {
        // The app's own server address, outside the sandbox that the local server's tests change, is fetched over TLS
        assertTrue(((String) ClassLoader.getSystemClassLoader().loadClass("com.video.superpower.AppConst").getField("URL_SEVER").get(null)).startsWith("https://"));
        AppConst.URL_SEVER = "http://127.0.0.1:8080";
        String ads = AppConst.URL_SEVER + "/public_html/android_ads/";
        String[] lists = {"today", "newtab", "trending", "favorite"};
        // lists is indexed by the kind, so the loop relies on the kinds from LOAD_TODAY to
        // LOAD_FAVORITE being 0 to 3.
        for (int kind = AppConst.LOAD_TODAY; kind <= AppConst.LOAD_FAVORITE; kind++) {
            AppConst.KIND_LOAD = kind;
            assertEquals(ads + "get_all_magic_theme_" + lists[kind] + "_gru.php", AppUtil.getURL_SEVER_THEME_LIB_ANI_PHP());
        }
        // A kind outside that range gives an empty address.
        AppConst.KIND_LOAD = 7;
        assertEquals("", AppUtil.getURL_SEVER_THEME_LIB_ANI_PHP());
        assertEquals(ads + "magic_source_gru/fire/fire.ip", AppUtil.getURL_SEVER_DATA_LIB_THEME_ANIMATION("fire"));
        assertEquals(ads + "magic_source_gru/fire/fire_video_ex.ip", AppUtil.getURL_SEVER_DATA_LIB_THEME_ANIMATION_VIDEO_EX("fire"));
        assertEquals(ads + "magic_source_gru/fire/icon.png", AppUtil.getURL_SEVER_ICON_LIB_THEME_ANIMATION("fire", "icon.png"));
    }

    @Test
    public void storageUnderRootFilePath() {
        String root = AppUtil.rootFilePath;
        AppUtil.createAllFolderIfNotExit();
        // Each folder gets a .nomedia file, which keeps the platform's media scanner out of it.
        for (String folder : new String[]{"out_temp_video", "Gru_Power", "source_effect"})
            assertTrue(new File(root + "/" + folder + "/.nomedia").isFile());

        new File(root).delete();
        String temp = AppUtil.getPath_Out_Video_Temp("fire");
        // The length check proves the temporary path puts something between the folder and the
        // effect name, rather than being just the folder plus fire.
        assertTrue(temp.startsWith(root + "/out_temp_video/") && temp.endsWith("fire") && temp.length() > (root + "/out_temp_video/fire").length());
        String out = AppUtil.getPath_Out_Video_final("fire");
        // Asking for the final path also leaves its folder in place as a directory.
        assertTrue(out.startsWith(root + "/Gru_Power/") && out.endsWith("fire") && new File(root + "/Gru_Power").isDirectory());
        assertEquals(root + "/source_effect/fire/sound.aac", AppUtil.getPath_source_audio("fire"));
        assertEquals(root + "/source_effect/fire_video_ex/video.mp4", AppUtil.getPath_source_video_exmaple("fire"));
        assertEquals(root + "/cmd_ext", AppUtil.pathExCommand());
        // The file is made in a folder that the earlier calls created.
        AppUtil.createNewFile(root + "/Gru_Power", "out.mp4");
        assertTrue(new File(root + "/Gru_Power/out.mp4").isFile());
    }
}

/*
 * Builds server URLs and external-storage paths for theme packs, effect sources and output videos.
 * URLs join AppConst.URL_SEVER with fixed folders and a pack name. Paths sit under rootFilePath,
 * which is the external storage root plus AppConst.PACKAGE_APP. Only createAllFolderIfNotExit and
 * the getters that call Util.createDirIfNotExistsFullPaht create folders; the other getters just
 * return strings.
 */
package com.video.superpower;

import android.os.Environment;
import android.util.Log;

import com.video.superpower.classlib.Util;

import java.io.File;

public class AppUtil {
    /**
     * This value is computed once, when the class is first loaded, so later changes to
     * AppConst.PACKAGE_APP do not reach it.
     */
    public static String rootFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + AppConst.PACKAGE_APP;
    public static String getURL_SEVER_THEME_LIB_ANI_PHP() {
        // Each LOAD_ value maps to its own PHP endpoint; any other KIND_LOAD value yields an empty
        // string.
        if (AppConst.KIND_LOAD == AppConst.LOAD_TODAY)
            return AppConst.URL_SEVER
                    + "/public_html/android_ads/get_all_magic_theme_today_gru.php";
        else if (AppConst.KIND_LOAD == AppConst.LOAD_NEW)
            return AppConst.URL_SEVER
                    + "/public_html/android_ads/get_all_magic_theme_newtab_gru.php";
        else if (AppConst.KIND_LOAD == AppConst.LOAD_TRENDING)
            return AppConst.URL_SEVER
                    + "/public_html/android_ads/get_all_magic_theme_trending_gru.php";
        else if (AppConst.KIND_LOAD == AppConst.LOAD_FAVORITE)
            return AppConst.URL_SEVER
                    + "/public_html/android_ads/get_all_magic_theme_favorite_gru.php";
        return "";
    }

    public static String getURL_SEVER_DATA_LIB_THEME_ANIMATION(
            String packageNameOfPack) {
        // For pack "abc" the result is URL_SEVER +
        // "/public_html/android_ads/magic_source_gru/abc/abc.ip".
        return AppConst.URL_SEVER
                + "/public_html/android_ads/magic_source_gru/"
                + packageNameOfPack + "/" + packageNameOfPack + ".ip";
    }

    public static String getURL_SEVER_DATA_LIB_THEME_ANIMATION_VIDEO_EX(String packageNameOfPack) {
        return AppConst.URL_SEVER
                + "/public_html/android_ads/magic_source_gru/"
                + packageNameOfPack + "/" + packageNameOfPack + "_video_ex.ip";
    }

    public static String getURL_SEVER_ICON_LIB_THEME_ANIMATION(
            String packageNameOfPack, String iconName) {
        return AppConst.URL_SEVER
                + "/public_html/android_ads/magic_source_gru/"
                + packageNameOfPack + "/" + iconName;
    }

    public static String getPath_Out_Video_Temp() {
        String path = rootFilePath+"/out_temp_video";
        Util.createDirIfNotExistsFullPaht(path);
        return path;
    }
    public static String getPath_Out_Video_Temp(String packageNameOfPack) {
        String path = rootFilePath+"/out_temp_video";
        Util.createDirIfNotExistsFullPaht(path);
        // The file name is Util.createNameTime() joined directly to the pack name with no
        // separator, placed inside the folder created just before.
        return path + "/" + Util.createNameTime()+packageNameOfPack;
    }

    public static String getPath_Out_Video_final(String packageNameOfPack) {
        String path = rootFilePath+"/Gru_Power";
        Util.createDirIfNotExistsFullPaht(path);
        return path + "/" + Util.createNameTime() +packageNameOfPack;
    }
    public static String getPath_Out_Video_final() {
        String path = rootFilePath+"/Gru_Power";
        Util.createDirIfNotExistsFullPaht(path);
        return path;
    }

    /**
     * This getter does not create the folder.
     */
    public static String getPath_source_effect(String packageNameOfPack) {
        String path = rootFilePath+"/source_effect";
        path = path + "/" + packageNameOfPack;
        return path;
    }

    public static String getPath_source_effect_video_example(String packageNameOfPack) {
        String path = rootFilePath+"/source_effect";
        String path1 = path + "/" + packageNameOfPack + "_video_ex";
        // Only the parent source_effect folder is created here, not the "_video_ex" folder that is
        // returned.
        Util.createDirIfNotExistsFullPaht(path);
        return path1;
    }
    public static String getPath_source_effect() {
        return rootFilePath+"/source_effect";
    }
    public static String getPath_source_video_exmaple(String packageNameOfPack) {
        String path = rootFilePath+"/source_effect";
        // For pack "abc" the result is rootFilePath + "/source_effect/abc_video_ex/video.mp4".
        path = path + "/" + packageNameOfPack + "_video_ex/video.mp4";
        return path;
    }

    public static String getPath_source_audio(String packageNameOfPack) {
        String path = rootFilePath+"/source_effect";
        path = path + "/" + packageNameOfPack + "/sound.aac";
        return path;
    }

    public static void createAllFolderIfNotExit() {
        // The folders are created first because each .nomedia file below needs its parent folder
        // to exist.
        Util.createDirIfNotExistsFullPaht(rootFilePath+"/out_temp_video");
        Util.createDirIfNotExistsFullPaht(rootFilePath+"/Gru_Power");
        Util.createDirIfNotExistsFullPaht(rootFilePath+"/source_effect");
        // Keep media scanners out of the app folders
        createNewFile(rootFilePath+"/source_effect", ".nomedia");
        createNewFile(rootFilePath+"/out_temp_video", ".nomedia");
        createNewFile(rootFilePath+"/Gru_Power", ".nomedia");
    }

    public static  String pathExCommand(){
        return rootFilePath+"/cmd_ext";
    }
    public static void createNewFile(String folderPath, String nameFile) {
        try {
            File file = new File(folderPath + "/" + nameFile);
            // createNewFile returns false without error when the file already exists, so repeated
            // calls do not fail; I/O errors are only logged.
            file.createNewFile();
        } catch (Exception e) {
            Log.d("xx", "can't create new file");
        }

    }
}

/*
 * Holds app-wide static settings: the load kind that chooses which theme list AppUtil asks for,
 * the server base URL and folder name used for URLs and paths, and the ad unit ID strings.
 */
package com.video.superpower;

public class AppConst {

    public static int CURRENT_STYLE = 1;
    /**
     * KIND_LOAD takes one of the LOAD_ values declared below; AppUtil maps each of them to a
     * different endpoint.
     */
    public static int KIND_LOAD = AppConst.LOAD_NEW;
    public static boolean FLAG_IN_PROCESSING = false;



    public static final int LOAD_TODAY = 0;
    public static final int LOAD_NEW = 1;
    public static final int LOAD_TRENDING = 2;
    public static final int LOAD_FAVORITE = 3;
    public static String URL_SEVER = "https://203.0.113.10";
    public static String PACKAGE_APP = "MovieFxDirectorTai";
    // ID_ADS CONST
    public static String id_baner_admob1 = "YOUR_ADMOB_BANNER_ID";
    public static String id_full_admob1 = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String id_NATIVE_admob1 = "YOUR_ADMOB_NATIVE_ID";
    public static String Native_Save = "YOUR_ADMOB_NATIVE_ID";
    public static String Native_Setting = "YOUR_ADMOB_NATIVE_ID";
}

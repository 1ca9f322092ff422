/*
 * Small file helpers: one creates a directory with any missing parents, the other formats the
 * current time as date, time of day and milliseconds joined by underscores.
 */
package com.video.superpower.classlib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    public static void createDirIfNotExistsFullPaht(String path) {
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();
    }

    public static String createNameTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}

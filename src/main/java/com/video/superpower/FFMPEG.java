/*
 * Lazily creates a single FFMPEG holder and, on that first call, stores the library's FFmpeg
 * instance in a static field. cancel stops whatever task is held in the static task field.
 */
package com.video.superpower;

import android.content.Context;
import android.util.Log;

import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

public class FFMPEG {

    private static FFMPEG INSTANCE = null;
    public static FFmpeg ffmpeg = null;
    public static FFtask task = null;

    public static FFMPEG getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FFMPEG();
            loadBinaryFFmpeg(context);

        }
        return INSTANCE;
    }

    public static void cancel() {
        try {
            if (task != null) {
                task.sendQuitSignal();
                boolean flgComp = task.isProcessCompleted();
                // The kill result and the completion flag are only logged. task is cleared only
                // when none of these calls throw.
                Log.d("XXXXX", "task-ffmpeg " + ffmpeg.killRunningProcesses(task) + flgComp);
                task = null;
            }
        } catch (Exception kq) {
            kq.getMessage();
        }
    }

    public static void loadBinaryFFmpeg(Context context) {
        ffmpeg = FFmpeg.getInstance(context);
        // The result of isSupported is not used.
        FFmpeg.getInstance(context).isSupported();
    }

}

// Stand-in for nl.bravobit.ffmpeg.FFmpeg, which no registry here serves: runs the machine's
// own ffmpeg, with only the members that the app calls.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {
    private static FFmpeg instance;

    public static FFmpeg getInstance(Context context) {
        if (instance == null)
            instance = new FFmpeg();
        return instance;
    }

    // Whether an ffmpeg binary runs on this machine
    public boolean isSupported() {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            process.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    // Ends the task's process if it still runs, and says whether it did
    public boolean killRunningProcesses(FFtask task) {
        if (task == null || task.isProcessCompleted())
            return false;
        task.process.destroy();
        return true;
    }
}

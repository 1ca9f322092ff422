// Stand-in for nl.bravobit.ffmpeg.FFtask, which no registry here serves: the handle of one
// running ffmpeg process, with only the members that the app calls.
package nl.bravobit.ffmpeg;

import java.io.OutputStream;

public class FFtask {
    final Process process;

    public FFtask(Process process) {
        this.process = process;
    }

    // ffmpeg quits when it reads "q" on its input
    public void sendQuitSignal() {
        try {
            OutputStream input = process.getOutputStream();
            input.write('q');
            input.flush();
        } catch (Exception e) {
        }
    }

    public boolean isProcessCompleted() {
        return !process.isAlive();
    }
}

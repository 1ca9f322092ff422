/*
 * Checks that FFMPEG hands out one shared instance, and that cancel() ends the process behind the
 * current task and clears FFMPEG.task, even when the process does not react to ffmpeg's quit key.
 */
package com.video.superpower;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import nl.bravobit.ffmpeg.FFtask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FFMPEGTest {

    @Test
    public void oneInstanceAndCancelEndsTheRunningTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(FFMPEG.getInstance(context), FFMPEG.getInstance(context));
        assertNotNull(FFMPEG.ffmpeg);

        // A process that, unlike ffmpeg, ignores "q": cancel() must end it all the same
        Process process = new ProcessBuilder("cat").start();
        FFMPEG.task = new FFtask(process);
        FFMPEG.cancel();
        assertNull(FFMPEG.task);
        // waitFor returns false if the process still runs after five seconds, which fails the
        // test.
        assertTrue(process.waitFor(5, TimeUnit.SECONDS));
    }
}

/*
 * Checks that DialogLoading shows one progress dialog at a time. Each getNewIntast call shows a
 * dialog with the given message and cancelable flag and closes the one shown before.
 * dimissedDialog closes the current one and clears the static progressStatus.
 */
package com.video.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {

    @Test
    public void showsReplacesAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog first = DialogLoading.getNewIntast(activity, "Loading", false);
        assertTrue(first.isShowing());
        assertEquals("Loading", shadowOf(first).getMessage().toString());
        assertFalse(shadowOf(first).isCancelable());

        ProgressDialog second = DialogLoading.getNewIntast(activity, "Saving", true);
        // The first dialog is closed by the second call, not by the test.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertTrue(shadowOf(second).isCancelable());

        DialogLoading.dimissedDialog();
        assertFalse(second.isShowing());
        assertNull(DialogLoading.progressStatus);
    }
}

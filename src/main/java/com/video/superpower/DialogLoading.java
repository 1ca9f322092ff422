/*
 * Keeps one shared progress dialog in a static field. getNewIntast dismisses and drops any earlier
 * dialog, then builds and shows a new spinner; dimissedDialog dismisses the current one and clears
 * the field.
 */
package com.video.superpower;

import android.app.Activity;
import android.app.ProgressDialog;

public class DialogLoading {
    public static ProgressDialog progressStatus;

    public static ProgressDialog getNewIntast(Activity context, String messCom, boolean flagCancel) {
        int theme = R.style.MyTheme;
        try {
            if (progressStatus != null && progressStatus.isShowing())
                progressStatus.dismiss();
        } catch (Exception e) {
        } finally {
            // The finally block clears the field even if dismiss throws, so the null check below
            // always leads to a new dialog.
            progressStatus = null;
        }
        try {
            if (progressStatus == null)
                progressStatus = new ProgressDialog(context, theme);
            progressStatus.setMessage(messCom);
            progressStatus.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog is not shown while the activity is finishing, and cancelability is set
            // only after it is shown.
            if (!progressStatus.isShowing() && !context.isFinishing()) {
                progressStatus.show();
                progressStatus.setCancelable(flagCancel);
            }
        } catch (Exception e) {

        }
        return progressStatus;
    }

    public static void dimissedDialog() {
        try {
            if (progressStatus != null && progressStatus.isShowing())
                progressStatus.dismiss();
        } catch (Exception e) {
        } finally {
            progressStatus = null;
        }

    }
}

/*
 * Keeps at most one app-wide progress dialog in a static field. showDialog first dismisses any
 * earlier dialog, then builds a new non-cancelable MaterialDialog. It shows that dialog only after
 * a 400 ms delay, and only if the hosting Activity is not finishing by then. dismissDialog clears
 * the field, so a dismiss within those 400 ms means the dialog never appears. isShowing reports
 * whether a dialog is held, not whether it is visible yet.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoadingDialog  {

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static MaterialDialog dialog;

    public static void show(Context context, String message) {
        showDialog(context, message, null, 0);
    }

    public static void show(Context context, String message, DialogInterface.OnCancelListener listener) {
        showDialog(context, message, listener, 0);
    }

    public static void showDialog(Context context, String message, DialogInterface.OnCancelListener listener, int mProgressStyle) {
        if (context == null) {
            return;
        }

        // Style 0 selects an indeterminate progress bar; any other value gives a determinate bar
        // with that value passed as its maximum.
        boolean mProgress = mProgressStyle == 0 ? true : false;

        dismissDialog();

        dialog = new MaterialDialog.Builder((context))
                .progress(mProgress, mProgressStyle, false)
                .content(message)
                .cancelable(false)
                .cancelListener(listener)
                .build();

        final Context finalContext = context;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed((() -> showIfActive(finalContext)), 400);
    }

    public static boolean isShowing() {
        return dialog != null;
    }

    private static void showIfActive(Context context) {
        // A context that is not an Activity is treated as not finishing.
        boolean isFinishing =  context instanceof Activity && ((Activity) context).isFinishing();
        if (dialog != null && !isFinishing)
            dialog.show();
    }

}

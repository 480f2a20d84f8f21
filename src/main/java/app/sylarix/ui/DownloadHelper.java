/*
 * Starts system downloads into the public Downloads folder and opens a file with whatever app
 * handles its MIME type. Failures are reported by a translated toast. enqueueDownload shows a
 * loading dialog before enqueuing and dismisses it here only when an exception is caught.
 */
package app.sylarix.ui;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import app.feedback.LoadingDialog;
import app.shop.Strings;

public class DownloadHelper {

    public static long enqueueDownload(Context context, String url, String fileName) {

        // Stays -1 when building or enqueuing the request throws, so a negative result means no
        // download was started.
        long downloadId = -1;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);


        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The notification stays visible after completion, and the file lands under its given
            // name in the Downloads directory.
            request.setTitle(fileName)
                    .setDescription(Strings.translate("file_download_progress"))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            LoadingDialog.show(context, Strings.translate("file_download_progress"));
            downloadId = downloadManager.enqueue(request);

        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialog.dismissDialog();
            Toast.makeText(context, Strings.translate("error_downloading_asset"), Toast.LENGTH_SHORT).show();
        }


        return downloadId;
    }


    public static void openFile(Context context, Uri file, String mimeType) {

        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.setDataAndType(file, mimeType);
        // Lets the receiving app read the URI without holding its own permission for it.
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(openFileIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, Strings.translate("open_file_no_activity"), Toast.LENGTH_SHORT).show();
        }

    }

}

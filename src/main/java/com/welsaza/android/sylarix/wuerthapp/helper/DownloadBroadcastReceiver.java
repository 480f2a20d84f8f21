/*
 * Reacts to download-complete broadcasts. It always dismisses the loading dialog first. If the
 * broadcast is for the id stored through setDownloadId, it queries DownloadManager for that entry
 * and either opens the finished file or shows a translated error toast.
 */
package com.welsaza.android.sylarix.wuerthapp.helper;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import app.shop.Localizer;

import app.sylarix.ui.DownloadHelper;

import app.feedback.LoadingDialog;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    /**
     * Starts at -2 rather than -1, so a broadcast without EXTRA_DOWNLOAD_ID, which reads as -1,
     * cannot match before an id is set.
     */
    private long downloadId = -2;

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @SuppressLint("Range")
    @Override
    public void onReceive(Context context, Intent intent) {
        // the download was received, dismiss any possible visible loading dialog
        LoadingDialog.dismissDialog();

        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id == downloadId) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor c = downloadManager.query(query);
            if (c != null) {
                // With an empty cursor hasRow is false, so neither branch runs and the cursor is
                // only closed. Running, paused and pending statuses are ignored the same way.
                boolean hasRow = c.moveToFirst();
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (hasRow && DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    String mediaType = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                    // Resolves a content URI for the finished file so DownloadHelper can open it
                    // with the reported media type.
                    Uri uri = downloadManager.getUriForDownloadedFile(id);
                    DownloadHelper.openFile(context, uri, mediaType);
                } else if (hasRow && DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                    Toast.makeText(context, Localizer.translate("error_downloading_asset"), Toast.LENGTH_SHORT).show();
                }
                c.close();
            }
        }
    }
}

/*
 * Imports a text asset of SQL into a database on a background thread, one statement per line. It
 * reports progress to the shared DisclaimerController, and on completion tells that controller to
 * reveal its button. The asset is read twice. The first pass counts lines to scale progress, and
 * the second executes every line inside a single transaction. When the parameters are marked
 * finished, the import is skipped and only the completion step runs.
 */
package app.startup;

import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DatabaseImporter extends AsyncTask<DatabaseImporter.ImportParams, Integer, Boolean> {

    protected ImportParams params;
    protected DisclaimerController controller;

    public DatabaseImporter() {
        super();

        params = null;
        controller = null;
    }

    @Override
    protected Boolean doInBackground(ImportParams... args) {

        // The controller is fetched here on the worker thread and used later by onProgressUpdate
        // and onPostExecute, which both run on the UI thread.
        controller = DisclaimerController.getInstance();
        // Only the first argument is read, and calling execute with no argument throws
        // ArrayIndexOutOfBoundsException here.
        params = args[0];

        // --- already done? Just finish up and return
        if (params.finished == true) {
            return true;
        }

        // --- gather params and do stuff

        AssetManager assetManager = params.assets;
        SQLiteDatabase db = params.database;
        String path = params.assetPath;

        try {
            InputStream inputStream = assetManager.open(path);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            // The count only sets how often progress is published; no statements run in this pass.
            int sqlStatementsCount = 0;
            while (bufferedReader.readLine() != null) {
                sqlStatementsCount++;
            }
            bufferedReader.close();
            inputStreamReader.close();

            // The asset is opened again because the first reader has been read to its end and
            // closed.
            inputStream = assetManager.open(path);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            // progressMax is lines per percent. For 2,500 lines it is 25, so progress 0 to 99 is
            // published every 25 lines. Files under 100 lines publish every line.
            int i = 0, progressMax = Math.max(1, sqlStatementsCount / 100);
            // All statements commit together; a failing one rolls them all back.
            db.beginTransaction();
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line is passed to execSQL as one complete statement, so the asset must
                    // hold exactly one statement per line.
                    db.execSQL(line);
                    if (i % progressMax == 0) {
                        publishProgress(i / progressMax);
                    }
                    i++;
                }
                db.setTransactionSuccessful();
            } finally {
                // Running this in finally closes the transaction even when execSQL throws, before
                // the catch blocks below see the exception.
                db.endTransaction();
            }

            bufferedReader.close();
            inputStreamReader.close();

        } catch (IOException e) {
            // IO and SQL failures are only printed, and control falls through to return true, so
            // onPostExecute still reveals the button.
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

        // The result value is not read; the button is revealed whatever doInBackground returned.
        controller.showDisclaimerButton();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        // Only the first published value is forwarded.
        controller.updateProgress(values[0]);
    }

    /**
     * This is an inner class, so an instance can only be created through an enclosing
     * DatabaseImporter.
     */
    public class ImportParams {
        public AssetManager assets;
        public SQLiteDatabase database;
        public String assetPath;
        /**
         * This must be non-null, because the check in doInBackground unboxes it.
         */
        public Boolean finished;
    }
}

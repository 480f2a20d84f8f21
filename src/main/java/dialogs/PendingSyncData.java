/*
 * Plain mutable holder pairing a table name with its ContentValues rows.
 */
package dialogs;

import android.content.ContentValues;

import java.util.List;

class PendingSyncData {
    String table;
    List<ContentValues> rows;
}

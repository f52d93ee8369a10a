/*
 * Runs a prepared Room query inside a transaction and collects every row into a list. Mode 0 reads
 * the "key" and "value" columns into KeyValueEntry objects; any other mode reads column 0 as
 * strings. In both modes the cursor is closed and the query released in finally, before the
 * transaction ends. Because the query is released after one run, each task instance serves a
 * single call.
 */
package app.storage2;

import android.database.Cursor;

import app.ui.helpers.ComposeUtils;

import com.reactnativecommunity.asyncstorage.next.StorageDb_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import cursor.CursorColumnUtils;

import room.RoomDatabase;
import room.RoomSQLiteQuery;

public final class ReadKeysTask implements Callable {
    public final int mode;
    public final PromiseCallbackAdapter database;
    public final RoomSQLiteQuery query;

    public ReadKeysTask(PromiseCallbackAdapter database, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.mode;
        RoomSQLiteQuery query = this.query;
        PromiseCallbackAdapter promiseCallbackAdapter = this.database;
        // Mode 0 expects named key and value columns; any other mode only requires a first column.
        switch (i) {
            case 0:
                {
                    RoomDatabase db = (StorageDb_Impl) promiseCallbackAdapter.db;
                    db.beginTransaction();
                    ArrayList arrayList;
                    try {
                        Cursor cursor = ComposeUtils.query(db, query, false);
                        try {
                            // These lookups throw if the query's result lacks either column name.
                            // Nothing is read in that case, and the transaction ends without being
                            // marked successful.
                            int keyIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "key");
                            int valueIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "value");
                            // The list is presized to the row count, so an empty result returns an
                            // empty list, never null.
                            arrayList = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                // SQL NULL in either column becomes a Java null rather than an
                                // empty string.
                                String string2 = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                                String string3 = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                                arrayList.add(new KeyValueEntry(string2, string3));
                            }
                            // This is reached only after every row was read; an exception while
                            // reading skips it, so endTransaction rolls back.
                            db.setTransactionSuccessful();
                        } finally {
                            // The cursor closes and the query returns to Room before
                            // endTransaction in the outer finally, whether reading succeeded or
                            // not.
                            cursor.close();
                            query.release();
                        }
                    } finally {
                        db.endTransaction();
                    }
                    return arrayList;
                }
            default:
                {
                    RoomDatabase db = (StorageDb_Impl) promiseCallbackAdapter.db;
                    db.beginTransaction();
                    ArrayList arrayList2;
                    try {
                        Cursor cursor = ComposeUtils.query(db, query, false);
                        try {
                            arrayList2 = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                // Only column 0 is read, whatever the query selects. A NULL there
                                // adds a null entry, so the list size always equals the row count.
                                arrayList2.add(cursor.isNull(0) ? null : cursor.getString(0));
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                            query.release();
                        }
                    } finally {
                        db.endTransaction();
                    }
                    return arrayList2;
                }
        }
    }
}

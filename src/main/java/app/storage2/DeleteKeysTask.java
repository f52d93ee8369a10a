/*
 * Runs one storage change as a Callable inside a database transaction. In mode 0 it hands the list
 * to StorageDao.write; in any other mode it deletes every row whose key is in the list. Either way
 * it returns Unit. endTransaction sits in a finally block, so the change is rolled back unless
 * setTransactionSuccessful was reached.
 */
package app.storage2;

import app.codec2.StringFormat;

import com.reactnativecommunity.asyncstorage.next.StorageDb_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

import room.RoomDatabase;

import sql.QueryPlaceholders;

import sqlite.SupportSqliteStatement;

public final class DeleteKeysTask implements Callable {
    public final int mode;
    public final PromiseCallbackAdapter database;
    public final ArrayList keys;

    public DeleteKeysTask(PromiseCallbackAdapter database, ArrayList list, int mode) {
        this.mode = mode;
        this.database = database;
        this.keys = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
    int i = this.mode;
    ArrayList arrayList = this.keys;
    String str;
    if (i != 0) {
        str = "DELETE FROM Storage WHERE `key` in (";
    } else {
        PromiseCallbackAdapter database = this.database;
        RoomDatabase db = (StorageDb_Impl) database.db;
        db.beginTransaction();
        try {
            ((StorageDao) database.dao).write(arrayList);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
    StringBuilder sb = StringFormat.newBuilder(str);
    // The placeholder count comes from the list size, and the loop below binds the same list in
    // order, so the two must stay in step.
    QueryPlaceholders.appendQuestionMarks(arrayList.size(), sb);
    sb.append(")");
    String string2 = sb.toString();
    PromiseCallbackAdapter database2 = this.database;
    StorageDb_Impl storageDb_Impl = (StorageDb_Impl) database2.db;
    SupportSqliteStatement stmt = storageDb_Impl.compileStatement(string2);
    // SQLite bind indices start at 1. A null key binds NULL, which never matches under IN, so it
    // deletes nothing. Any non-String element fails the cast.
    int index = 1;
    for (Object key : arrayList) {
        if (key == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, (String) key);
        }
        index++;
    }
    RoomDatabase db = (StorageDb_Impl) database2.db;
    db.beginTransaction();
    // Only the delete runs in the transaction; the statement is compiled and bound before it
    // begins.
    try {
        stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        return Unit.INSTANCE;
    } finally {
        db.endTransaction();
    }
}
}

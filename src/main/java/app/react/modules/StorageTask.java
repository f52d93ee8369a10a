/*
 * Runs one of two AsyncStorage jobs as a React Native GuardedAsyncTask, chosen by the operation
 * number fixed at construction. Operation 0 makes two calls on the object returned by
 * AsyncStorageModule.a and reports either plain success or an error map. Any other operation reads
 * every value of the key column of the catalystLocalStorage table and hands them back as a
 * WritableArray. Results go to the caller's callback with the error first and the result second,
 * and each path invokes the callback once.
 */
package app.react.modules;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.util2.SearchTipsConverter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

public final class StorageTask extends GuardedAsyncTask {
    /**
     * Zero selects the first job; every other value, for example 1, selects the key listing.
     */
    public final int operation;
    public final AsyncStorageModule module;
    public final Callback callback;

    public StorageTask(AsyncStorageModule module, ReactApplicationContext context, Callback callback, int operation) {
        super(context);
        this.operation = operation;
        this.module = module;
        this.callback = callback;
    }

    @Override
    public final void doInBackgroundGuarded(Object[] args) {
        Callback callback = this.callback;
        AsyncStorageModule module = this.module;
        switch (operation) {
            case 0:
                Void[] voidArr = (Void[]) args;
                // This call is outside the try, so an exception from it skips the catch below and
                // is not reported through the callback.
                AsyncStorageModule.a(module).i();
                try {
                    AsyncStorageModule.a(module).a();
                    // Success is signalled by invoking the callback with no arguments at all.
                    callback.invoke();
                } catch (Exception ex) {
                    h6.a_2.h("ReactNative", ex.getMessage(), ex);
                    callback.invoke(SearchTipsConverter.createMessageMap(ex.getMessage()));
                }
                return;
            default:
                Void[] voidArr2 = (Void[]) args;
                // When AsyncStorageModule.b returns false the task reports a fixed error with a
                // null result and never touches the table.
                if (!AsyncStorageModule.b(module)) {
                    callback.invoke(SearchTipsConverter.createMessageMap("Database Error"), null);
                    return;
                }
                String[] columns = {"key"};
                WritableArray keysArray = Arguments.createArray();
                SQLiteDatabase db = AsyncStorageModule.a(module).j();
                // No selection, grouping or ordering is given, so every row is returned in
                // whatever order SQLite yields.
                Cursor cursor = db.query("catalystLocalStorage", columns, null, null, null, null, null);
                try {
                    // For an empty table moveToFirst is false, so the empty array is still sent as
                    // a successful result.
                    if (cursor.moveToFirst()) {
                        do {
                            keysArray.pushString(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ex) {
                    h6.a_2.h("ReactNative", ex.getMessage(), ex);
                    // Keys pushed before the failure are discarded; the finally block still closes
                    // the cursor before this return completes.
                    callback.invoke(SearchTipsConverter.createMessageMap(ex.getMessage()), null);
                    return;
                } finally {
                    cursor.close();
                }
                // A null first argument marks success, matching the error-first order used by the
                // failure calls.
                callback.invoke(null, keysArray);
                return;
        }
    }
}

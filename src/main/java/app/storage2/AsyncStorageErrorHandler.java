/*
 * Turns an exception reported with a coroutine context into a map with a single "message" entry
 * and hands it to a React Native callback. A StorageException passes its own message through
 * unchanged. Any other throwable gets a generic prefix plus its localized message.
 */
package app.storage2;

import notify.ExceptionHandler;
import notify.ExceptionHandlerKey;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class AsyncStorageErrorHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final Callback callback;

    public AsyncStorageErrorHandler(Callback callback) {
        super(ExceptionHandlerKey.INSTANCE);
        this.callback = callback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        WritableMap map = Arguments.createMap();
        if (exception instanceof StorageException) {
            map.putString("message", ((StorageException) exception).message);
        } else {
            map.putString("message", "Unexpected AsyncStorage error: " + exception.getLocalizedMessage());
        }
        // The map is the callback's only argument, and a React Native callback can be invoked only
        // once.
        this.callback.invoke(map);
    }
}

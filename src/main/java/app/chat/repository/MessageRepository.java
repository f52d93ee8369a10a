/*
 * Message store: continuation-based load, lookup by id that takes a BitmapStore, and single or
 * bulk save of Message objects.
 */
package app.chat.repository;

import io.getstream.chat.android.models.Message;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MessageRepository {

    Object load(Continuation continuation);

    Object find(String id, BitmapStore continuation);

    Object save(Message message, Continuation continuation);

    Object saveAll(List messages, Continuation continuation);
}

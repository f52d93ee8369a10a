/*
 * Channel loader with one load method that takes a Continuation and returns an Object.
 */
package app.chat.repository;

import kotlin.coroutines.Continuation;

public interface ChannelLoader {

    Object load(Continuation continuation);
}

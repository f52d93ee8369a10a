package handlers;

import kotlin.coroutines.Continuation;

/**
 * Takes a text (a suspend function in its compiled form: the text and a continuation); written from
 * its one caller, the hub app/analytics/DispatchFunction.kt (kind 5).
 */
public interface TextConsumer {
    Object consume(String text, Continuation<?> continuation);
}

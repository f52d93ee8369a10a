package handlers;

import kotlin.coroutines.Continuation;

/**
 * Sends a text (a suspend function in its compiled form: the text and a continuation); written from
 * its one caller, the hub app/analytics/DispatchFunction.kt (kind 4).
 */
public interface TextSender {
    Object send(String text, Continuation<?> continuation);
}

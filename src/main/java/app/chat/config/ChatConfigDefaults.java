/*
 * Holds chat configuration defaults: lazy chat and message repositories, a BufferedSource built
 * from four nulls, and a required-field check used when building values from input.
 */
package app.chat.config;

import app.chat.format.MissingFieldException;
import app.chat.util.LazyHolder;

import app.flash.StringConcatHelper;

import kotlin.LazyKt;

public abstract class ChatConfigDefaults {

    public static final LazyHolder lazyChatRepository = LazyKt.a(LazyInitializer.CHAT_REPOSITORY);

    /**
     * The first call builds the lazy value. The cast throws ClassCastException if the initializer
     * produced anything other than a NoSiteState.
     */
    public static final NoSiteState getChatRepository() {
        return (NoSiteState) lazyChatRepository.getValue();
    }

    public static final LazyHolder lazyMessageRepository = LazyKt.a(LazyInitializer.MESSAGE_REPOSITORY);

    public static final BufferedSource emptyConfig = new BufferedSource(null, null, null, null);

    /**
     * Only null fails and raises MissingFieldException with name in the message; any non-null
     * value passes, whatever its content.
     */
    public static void requireField(Object field, String name) {
        if (field == null) {
            throw new MissingFieldException(StringConcatHelper.concat("Can not create a ", name, " from the given input: the field ", name, " is missing"));
        }
    }
}

/*
 * Combines StateObserver's appear, disappear and change callbacks with ChatViewModel's lifecycle
 * callbacks, and adds no methods of its own.
 */
package app.chat.config;

public interface EditProfileRoute extends StateObserver, ChatViewModel {

}

/*
 * Extends LoginViewModel's input handling with attach, detach and remove callbacks that take a
 * ScreenState, plus a reset callback.
 */
package app.chat.config;

public interface ChatViewModel extends LoginViewModel {

    void onAttach(final ScreenState screenVM);

    void onReset();

    void onDetach(final ScreenState screenVM);

    void onRemove(final ScreenState screenVM);
}

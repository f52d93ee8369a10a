/*
 * Input handler that is also told when its ScreenState appears, disappears or changes.
 */
package app.chat.config;

public interface StateObserver extends LoginViewModel {

    void onAppear(final ScreenState screenVM);

    void onDisappear(final ScreenState screenVM);

    void onChange(final ScreenState screenVM);
}

/*
 * Input handler that also receives success, error and loading callbacks, each with the
 * ScreenState.
 */
package app.chat.config;

public interface StateReceiver extends LoginViewModel {

    void onSuccess(final ScreenState screenVM);

    void onError(final ScreenState screenVM);

    void onLoading(final ScreenState screenVM);
}

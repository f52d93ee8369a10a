/*
 * Root callback interface that receives a raw input string; ChatViewModel, StateObserver,
 * StateReceiver and MultipleSitesState all extend it.
 */
package app.chat.config;

public interface LoginViewModel {

    void handleInput(String input);

}

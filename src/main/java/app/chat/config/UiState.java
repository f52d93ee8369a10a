/*
 * Adds to the ChatViewModel lifecycle a refresh call that receives a FieldFormat.
 */
package app.chat.config;

import app.chat.fields.FieldFormat;

public interface UiState extends ChatViewModel {

    void refresh(FieldFormat config);
}

/*
 * A StateObserver that can also be handed a FieldFormat through update.
 */
package app.chat.config;

import app.chat.fields.FieldFormat;

public interface InitialUiState extends StateObserver {

    void update(FieldFormat config);
}

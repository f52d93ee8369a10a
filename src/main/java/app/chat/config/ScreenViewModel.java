/*
 * Each instance gets its own PropertyAccessor over AccountViewModel.INSTANCE; ThemeDefaults passes
 * one shared instance to all three of its specs.
 */
package app.chat.config;

import app.chat.fields.PropertyAccessor;

public final class ScreenViewModel {

    public final PropertyAccessor holder = new PropertyAccessor(AccountViewModel.INSTANCE);
}

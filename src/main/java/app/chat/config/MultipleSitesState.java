/*
 * Input handler that exposes a PathBuilder, applies Function1 values one at a time or in bulk, and
 * returns a MultipleSitesState from copy.
 */
package app.chat.config;

import app.path.PathBuilder;

import kotlin.jvm.functions.Function1;

public interface MultipleSitesState extends LoginViewModel {

    PathBuilder getPath();

    void configure(String value, Function1 p);

    void applyAll(Function1[] values, Function1 p);

    MultipleSitesState copy();
}

/*
 * Produces a TypeAdapter for the type described by a TypeToken, given an l_2 instance.
 */
package json;

import Da.l_2;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    TypeAdapter create(l_2 gson, TypeToken typeToken);
}

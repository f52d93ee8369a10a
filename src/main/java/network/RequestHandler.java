/*
 * Contract for suspend request operations: opening a target named by a string with transition
 * options and a one-argument function, optionally also with a params map and common params;
 * submitting a map with content and state objects; and exposing a seven-argument callback.
 */
package network;

import e0.ContentProvider;
import e0.ContentState;
import e0.ParamsState;

import nav.params.CommonParams;
import nav.params.TransitionOptions;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

public interface RequestHandler {
    Object open(String str, TransitionOptions transitionOptions, Function1 function1, Continuation continuation);

    Object submit(HashMap hashMap, ContentProvider contentProvider, ParamsState paramsState, ContentState contentState, Continuation continuation);

    Function7 getCallback();

    Object openWithParams(String str, HashMap map, CommonParams commonParams, TransitionOptions transitionOptions, Function1 function1, Continuation continuation);
}

package kunit;

/** Kotlin's Unit under the renamed field name the Java hubs return (`Unit.a`): Java files import it in place of kotlin.Unit. */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}

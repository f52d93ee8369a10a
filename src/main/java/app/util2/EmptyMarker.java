package app.util2;

/**
 * 空标记类
 */
public final class EmptyMarker {
}

package app.events3;

/**
 * Callback marker interface that declares no methods.
 */
public abstract interface EventCallback
{
  /** The chat parser's fromJsonOrError: [raw] read as a [type], or the failure to read it. */
  <T> io.getstream.result.Result<T> parse(Class<T> type, String raw);
}

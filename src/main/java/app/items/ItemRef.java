/*
 * Reference whose key is null for a Success and is the Failure's value for a Failure.
 */
package app.items;

import kotlin.NoWhenBranchMatchedException;

public abstract class ItemRef
{
  public final ItemKey getKey()
  {
    if ((this instanceof Success)) {
      return null;
    }
    if ((this instanceof Failure)) {
      return ((Failure)this).getValue();
    }
    // Thrown for any subclass that is neither Success nor Failure.
    throw new NoWhenBranchMatchedException();
  }
}

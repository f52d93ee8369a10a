/*
 * Abstract key whose subclasses supply a string value.
 */
package app.items;

public abstract class ItemKey
{
  public abstract String getValue();
}

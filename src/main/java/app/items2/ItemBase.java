/*
 * Empty base type for the items that ContentLambda reads from its State and shows.
 */
package app.items2;

public abstract class ItemBase {


}

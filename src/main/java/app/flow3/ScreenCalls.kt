// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.flow3

/** The config content's holder (DispatchLambda variant 5); no member of it is read in the tree. */
class ConfigHolder

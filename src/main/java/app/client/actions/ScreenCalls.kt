// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.client.actions

/** The client section's actions (ParamsLambda kind 4); no member of it is called in the tree. */
class ClientActions

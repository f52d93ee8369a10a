// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.chat.media

/** The chat media screen's state (ComposeCallAdapter kind 16); no member of it is read in the tree. */
class ChatMediaState

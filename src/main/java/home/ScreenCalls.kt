// The body of this name is not in the tree: nothing in it defines it. Written minimal for its caller
// (ComposeCallAdapter kind 9, the home header section).

package home

/** The home header's theme (ComposeCallAdapter kind 9); no member of it is read in the tree. */
class HomeThemeData

// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.map.state

/** The map location screen's and the location picker's states (ParamsLambda kinds 5, 6); no member is read in the tree. */
class MapLocationState

class LocationPickerState

/*
 * A TrackFormat that can draw into a NodeDrawScope.
 */
package ui.graphics.painter;

import ui.modifier.TrackFormat;

import ui.node.NodeDrawScope;

public interface DrawTarget extends TrackFormat {

    void draw(NodeDrawScope scope);
}

/*
 * Event that only passes its Candidate on to BaseHandlerEvent.
 */
package gesturehandler.event;

import candidates.Candidate;

public final class ModelBinder extends BaseHandlerEvent {
    public ModelBinder(Candidate candidate) {
        super(candidate);
    }
}

package app.main.model;

import com.ok.intl.feature.main.data.ResponseCombination;

public final class EmptyResponseCombination extends ResponseCombination {
    /**
     * A fixed NOTHING response with all three remaining values null.
     */
    public EmptyResponseCombination() {
        super(ResponseType.NOTHING, null, null, null);
    }
}

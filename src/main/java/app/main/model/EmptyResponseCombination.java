package app.main.model;

import com.ok.intl.feature.main.data.ResponseCombination;

public final class EmptyResponseCombination<T> extends ResponseCombination<T> {
    /**
     * A fixed NOTHING response with data and message null.
     */
    public EmptyResponseCombination() {
        super(ResponseFlag.NOTHING, null, null);
    }
}

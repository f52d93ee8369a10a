/*
 * Ties one Compose MutableState to a small action selected by variant. Some branches set a Boolean
 * flag to true or false, one formats the current Dp height into a log message, one reports a list
 * size, and two decide whether more data may be loaded. The type held by the state must suit the
 * variant, because each branch casts the value without checking and a mismatch throws
 * ClassCastException.
 */
package app.map2;

import androidx.compose.runtime.MutableState;


import java.util.List;

import app.flash.StringConcatHelper;

import app.loadstate.LoadState;
import loadmore.LoadingState;
import app.loadstate.NoMoreState;

import ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchSheetState implements Function0 {
    public final int variant;
    public final MutableState state;

    public SearchSheetState(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The Chinese text says the bottom sheet height is adjusted when search box focus
                // changes; the current height is appended, formatted as Dp.
                return StringConcatHelper.concat("监听搜索框焦点变化，调整 BottomSheet 高度: ", Dp.format(((androidx.compose.ui.unit.Dp) this.state.getValue()).getValue()));
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Reads the list from the state on each call, so the count shows the latest value
                // and comes back boxed as Integer.
                return Integer.valueOf(((List) this.state.getValue()).size());
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                MutableState stateValue = this.state;
                // True only when the load state is neither LoadingState nor NoMoreState, so any
                // other LoadState subtype allows loading another page.
                return Boolean.valueOf(!(((LoadState) stateValue.getValue()) instanceof LoadingState) && !(((LoadState) stateValue.getValue()) instanceof NoMoreState));
            case 7:
                MutableState stateValue2 = this.state;
                return Boolean.valueOf(!(((LoadState) stateValue2.getValue()) instanceof LoadingState) && !(((LoadState) stateValue2.getValue()) instanceof NoMoreState));
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

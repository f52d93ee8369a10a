/*
 * Runs one of two actions when invoked. Kind 0 adds the current item of an ItemsState to its
 * selected list or removes it, refusing a new selection past a limit with a short toast. Kind 1
 * passes the scope and the result of PickerNamesKt.supportLinkClick to K_2.p. The Object fields
 * hold different types per kind, set by the two constructors.
 */
package app.auth.flow;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.media3.ItemsState;
import Bj.f_2;
import Mk.K_2;

public final class ToggleSelectionAction implements Function0 {
    public final int kind;
    public final int index;
    public final Object processIntent;
    public final Object selectedState;
    public final String userId;

    /**
     * Kind 1: selectedState holds the scope, and processIntent holds a second String that is
     * passed after userId.
     */
    public ToggleSelectionAction(CoroutineScope selectedState, int index, String userId, String processIntent) {
        this.kind = 1;
        this.selectedState = selectedState;
        this.index = index;
        this.userId = userId;
        this.processIntent = processIntent;
    }

    /**
     * Kind 0: index acts as the selection limit, processIntent is the Context for the toast and
     * userId is the toast text.
     */
    public ToggleSelectionAction(ItemsState selectedState, int index, Context processIntent, String userId) {
        this.kind = 0;
        this.selectedState = selectedState;
        this.index = index;
        this.processIntent = processIntent;
        this.userId = userId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.selectedState;
        String text = this.userId;
        int index = this.index;
        switch (this.kind) {
            case 0:
                ItemsState itemsState = (ItemsState) obj;
                // Only a new selection is blocked. If the current item is unselected and the list
                // in selectedFlow.X already has at least index entries, for example 3 with index
                // 3, a short toast (length 0) shows and nothing changes.
                if (!((Boolean) itemsState.isSelected.getValue()).booleanValue() && ((List) ((StateFlow) itemsState.selectedFlow.X).getValue()).size() >= index) {
                    Toast.makeText((Context) this.processIntent, text, 0).show();
                    return unit;
                }
                List list = EmptyList.INSTANCE;
                // The current item is the string at itemsState.index in items; an index outside
                // that list throws IndexOutOfBoundsException.
                String current = (String) ((List) itemsState.items.getValue()).get(itemsState.index);
                SnapshotMutableState selectedFlag = itemsState.isSelected;
                boolean wasSelected = ((Boolean) selectedFlag.getValue()).booleanValue();
                MutableStateFlow selectedItems = itemsState.selectedItems;
                Object updated;
                // Remove the current item when selected, otherwise add it if missing
                if (wasSelected) {
                    // Every entry equal to the current item is removed, so all duplicates go with
                    // it.
                    Iterable iterable = (Iterable) selectedItems.getValue();
                    List remaining = new ArrayList();
                    updated = remaining;
                    for (Object item : iterable) {
                        if (!((String) item).equals(current)) {
                            remaining.add(item);
                        }
                    }
                    selectedFlag.setValue(Boolean.FALSE);
                } else {
                    Iterable iterable = (Iterable) selectedItems.getValue();
                    List matches = new ArrayList();
                    for (Object item : iterable) {
                        if (((String) item).equals(current)) {
                            matches.add(item);
                        }
                    }
                    // The item is added only when no equal entry exists, so no duplicate is
                    // introduced; if one is already there, the list and the false flag stay as
                    // they are.
                    if (matches.isEmpty()) {
                        updated = f_2.P0((Collection) selectedItems.getValue(), current);
                        selectedFlag.setValue(Boolean.TRUE);
                    } else {
                        updated = selectedItems.getValue();
                    }
                }
                // In the already-present case this writes back the same list object.
                selectedItems.setValue(updated);
                return unit;
            default:
                K_2.p((CoroutineScope) obj, null, null, PickerNamesKt.supportLinkClick(index, text, (String) this.processIntent), 3);
                return unit;
        }
    }
}

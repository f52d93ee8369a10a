/*
 * Routes one row click in a recycler list to an adapter callback, where the adapter, row position
 * and click kind are fixed at construction. Kinds 0 to 3 call one of the PhotoAdapter callbacks
 * with the position. Any other kind treats the adapter as an option picker list: it selects the
 * tapped option and then closes the picker dialog.
 */
package app.upload.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import picker.OptionListAdapter;
import picker.OptionPicker;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter holder;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 run the same onItemClick callback. Only kind 2 deletes and only kind 3
        // runs onAction.
        switch (this.kind) {
            case 0:
                ((PhotoAdapter) this.holder).onItemClick.invoke(this.position);
                return;
            case 1:
                ((PhotoAdapter) this.holder).onItemClick.invoke(this.position);
                return;
            case 2:
                ((PhotoAdapter) this.holder).onDelete.invoke(this.position);
                return;
            case 3:
                ((PhotoAdapter) this.holder).onAction.invoke(this.position);
                return;
            default:
                // This cast, and the PhotoAdapter casts above, throw ClassCastException if the
                // stored adapter is not the type the kind expects.
                OptionListAdapter adapter = (OptionListAdapter) this.holder;
                int selected = adapter.selectedIndex;
                int index = this.position;
                OptionPicker picker = adapter.picker;
                // Tapping the option that is already selected skips select, but the dialog is
                // still dismissed. For example, with selectedIndex 2 and position 2, only dismiss
                // runs.
                if (index != selected) {
                    OptionPicker.select(picker, adapter.options[index]);
                }
                picker.dialog.dismiss();
                return;
        }
    }
}

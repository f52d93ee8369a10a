package picker

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView

/**
 * A dialog listing options, one to pick (written from ItemClickListener, which selects the clicked
 * option through [select] and dismisses [dialog]).
 */
abstract class OptionPicker(@JvmField val dialog: Dialog) {
    /** What picking [option] does. */
    abstract fun onSelect(option: Any?)

    companion object {
        @JvmStatic fun select(picker: OptionPicker, option: Any?) = picker.onSelect(option)
    }
}

/** The option list of an [OptionPicker], with the index now selected. */
abstract class OptionListAdapter(@JvmField val picker: OptionPicker, @JvmField val options: Array<Any?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var selectedIndex: Int = -1
}

package sparse

// app/dispatch2/DispatchTask kind 16 hands a LongSparseArray to a processor; nothing in the tree says which library this is or what it does.

interface SparseArrayTarget

object SparseArrayProcessor {
    @JvmStatic fun process(target: SparseArrayTarget, array: android.util.LongSparseArray<*>) {}
}

package androidx.recyclerview.widget

// RecyclerView library API (androidx.recyclerview.widget) under the renamed names the app's files use.

typealias T_2 = RecyclerView.Adapter<*>

package rb

// The app's error view content under the renamed name the hub uses: [b] its message, [c] the retry
// label, [d] its image.

class a_2(@JvmField val a: Any?, @JvmField val b: vb.c_2, @JvmField val c: vb.c_2, @JvmField val d: Int)

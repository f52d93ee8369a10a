package app.constants;

import Mk.D0;
import Mk.X;

import Rk.o_2;

import Tk.d_2;
import Tk.e_2;

public abstract class Defaults {
    public static final D0 defaultPolicy;
    public static final d_2 defaultDispatcher;

    static {
        // Read only so that the holder class is initialized first.
        e_2 contextType = X.a;
        // Both fields are assigned once here and shared by every caller.
        defaultPolicy = o_2.a;
        defaultDispatcher = d_2.Z;
    }
}

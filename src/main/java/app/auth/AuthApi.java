/*
 * Creates the shared signInApi once, when the class is first initialized, from a fixed string key
 * and two helper objects.
 */
package app.auth;

import I8.C_2;

import Ni.i_2;

public abstract class AuthApi {
    public static final i_2 signInApi;

    static {
        C_2 factory = new C_2(21);
        J8.b_2 builder = new J8.b_2(3);
        signInApi = new i_2("Auth.GOOGLE_SIGN_IN_API", builder, factory);
    }
}

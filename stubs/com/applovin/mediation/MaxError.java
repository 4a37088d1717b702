// Stand-in for the AppLovin MAX SDK: no ad server here, so loads fail and nothing is ready.
package com.applovin.mediation;

public final class MaxError {
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

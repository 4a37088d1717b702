// Stand-in for Dexter (com.karumi.dexter, not served here).
package com.karumi.dexter.listener;

public interface PermissionRequestErrorListener {
    void onError(DexterError error);
}

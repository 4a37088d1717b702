// Stand-in for Dexter (com.karumi.dexter, not served here).
package com.karumi.dexter.listener;

public enum DexterError {
    REQUEST_ONGOING
}

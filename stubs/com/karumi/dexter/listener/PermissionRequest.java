// Stand-in for Dexter (com.karumi.dexter, not served here): one permission the user is asked for.
package com.karumi.dexter.listener;

public final class PermissionRequest {
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}

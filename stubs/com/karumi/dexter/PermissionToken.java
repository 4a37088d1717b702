// Stand-in for Dexter (com.karumi.dexter, not served here): lets the listener go on to the system dialog after a rationale.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}

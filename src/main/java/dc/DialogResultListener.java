package dc;

/** What the screen that hosts a PermissionPanel is to it: MainActivity, which the panel's rows call. */
public interface DialogResultListener {
}

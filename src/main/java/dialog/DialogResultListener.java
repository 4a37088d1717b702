package dialog;

/** Receives the index that a dialog's user chose. */
public interface DialogResultListener {
    void onResult(int result);
}

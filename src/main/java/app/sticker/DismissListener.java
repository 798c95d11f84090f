/*
 * Single-method callback, taking no arguments, for reporting a dismissal.
 */
package app.sticker;

public interface DismissListener {
    void onDismissed();
}

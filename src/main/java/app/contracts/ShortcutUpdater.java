/*
 * A single callback that receives three boolean flags when a toggle happens.
 */
package app.contracts;

public interface ShortcutUpdater {
    void onToggled(boolean passcode, boolean exitedBackground, boolean seen);
}

// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs), which is not served in a form that runs
// here: the buttons of a MaterialDialog.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}

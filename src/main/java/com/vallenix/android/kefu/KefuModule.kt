/*
 * Holds a replaceable hook that displays ConfirmDialogs; the default calls show().
 */
package com.vallenix.android.kefu

import com.vallenix.android.app.ui.dialog.ConfirmDialog

object KefuModule {
    var showDialog: (ConfirmDialog) -> Unit = {
        it.show()
    }
}

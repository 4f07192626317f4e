/*
 * Text watcher used on the phone field; afterTextChanged only defers to EditTextWatcher.
 */
package com.gallerel.daonerbao.ui.activity

import android.text.Editable
import android.widget.EditText
import app.bluetooth.EditTextWatcher

class PhoneTextWatcher(v: EditText) : EditTextWatcher(v) {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
    }
}

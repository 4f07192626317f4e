package app.bluetooth

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Shows a phone number as it is typed in groups 3-4-4 ("138 0013 8000"); readers strip the spaces. */
open class EditTextWatcher(private val editText: EditText) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || formatting) return
        val digits = s.toString().replace(" ", "")
        val formatted = StringBuilder()
        digits.forEachIndexed { i, c ->
            if (i == 3 || i == 7) formatted.append(' ')
            formatted.append(c)
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            editText.setText(formatted)
            editText.setSelection(editText.text.length)
            formatting = false
        }
    }
}

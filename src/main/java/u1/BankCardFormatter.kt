/*
 * Reformats an EditText on every edit by stripping spaces and regrouping the digits in fours.
 */
package u1

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Shows a bank card number as it is typed in groups of four ("6222 0202 0000 1234"); readers strip the spaces. */
object BankCardFormatter {
    fun bind(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            private var formatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // setText inside afterTextChanged fires this watcher again; the formatting flag
                // makes that nested call return at once instead of looping.
                if (s == null || formatting) return
                // Example: typing a fifth digit turns "12345" into "1234 5", and deleting back to
                // four digits gives "1234".
                val formatted = s.toString().replace(" ", "").chunked(4).joinToString(" ")
                if (formatted != s.toString()) {
                    formatting = true
                    editText.setText(formatted)
                    editText.setSelection(editText.text.length)
                    formatting = false
                }
            }
        })
    }
}

package com.ixrevan.sns.core.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A text input that can follow a mask: each '#' of the mask takes a letter or digit, the others are
 * written as they stand.
 */
class SNSTextInputEditText(context: Context) : EditText(context) {
    private var mask: String? = null
    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val mask = mask ?: return
                if (formatting) return
                val chars = s.filter { it.isLetterOrDigit() }
                val masked = buildString {
                    var next = 0
                    for (m in mask) {
                        if (next >= chars.length) break
                        if (m == '#') append(chars[next++]) else append(m)
                    }
                }
                if (masked != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, masked)
                    formatting = false
                }
            }
        })
    }

    /** The masks as the server sends them; the first one is followed. */
    fun setMasksString(masks: String?) {
        mask = masks?.split(',')?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
    }
}

/*
 * A small dialog that turns edits in one text field into remote keyboard events on a
 * TextInputListener. A TextWatcher compares each new length with textCount and emits either the
 * typed text or a single backspace. A key listener covers delete on an empty field, the Done
 * action sends enter and closes the dialog, and the delete button trims the field so that the
 * watcher reports the change. onDismiss detaches the watcher before it clears the field and resets
 * the count.
 */
package ai.fenribex.universalremoteandroid.customviews

import ai.fenribex.universalremoteandroid.base.BaseDialogFragment
import ai.fenribex.universalremoteandroid.databinding.KeyboardInputViewBinding
import ai.fenribex.universalremoteandroid.utils.applyKeyInputWidthHeight

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import co.solvaza.library.extension.showLog

class KeyboardInputView(
    private val listener: TextInputListener,
    private val isAppendMode: Boolean = true
) : BaseDialogFragment<KeyboardInputViewBinding>(
    fullScreen = false, clazz = KeyboardInputViewBinding::class.java,
) {
    /**
     * Length of the field after the last change the watcher saw; zero for an empty field.
     */
    var textCount = 0
    var textWatcher: TextWatcher? = null
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val newLength = s?.length ?: 0
                    if (newLength > textCount) {
                        showLog("sendText")
                        s?.let {
                            // Append mode sends only the inserted slice. With "ab" and a typed
                            // "c", start is 2 and count is 1, so "c" is sent; otherwise the whole
                            // text "abc" is sent.
                            sendTextChar(if (isAppendMode) s.subSequence(start, start + count).toString() else s.toString())
                        }
                    } else if (newLength < textCount) {
                        showLog("backSpace")

                        // One backspace is sent per shrinking change, however many characters it
                        // removed.
                        removeTextChar()
                    }
                    textCount = newLength

                }

                override fun afterTextChanged(s: Editable?) = Unit
            }.also(inputEditText::addTextChangedListener)
            // Deleting in an empty field changes no text, so the watcher never fires. This
            // listener forwards the backspace itself and returns false so default handling still
            // runs.
            inputEditText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    inputEditText.text.isNullOrEmpty()
                ) {
                    removeTextChar()
                }
                false
            }
            inputEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        listener.enter()
                        dismiss()
                        return true
                    }
                    return false
                }
            })
            deleteButton.setOnClickListener {
                clickXButton(inputEditText)
            }
        }
    }

    private fun clickXButton(inputEditText: EditText) {
        val currentText = inputEditText.text?.toString().orEmpty()
        if (currentText.isEmpty()) {
            removeTextChar()
        } else {
            // Setting the shortened text fires the watcher, which sends the backspace; the cursor
            // is then moved to the end.
            val newText = currentText.substring(0, currentText.length - 1)
            inputEditText.setText(newText)
            inputEditText.setSelection(newText.length)
        }
    }

    private fun sendTextChar(text: String) {
        listener.sendText(text)
    }

    private fun removeTextChar() {
        listener.backSpace()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The watcher is removed first so that clearing the field does not send backspaces.
        viewbinding?.inputEditText?.removeTextChangedListener(textWatcher)
        textWatcher = null
        viewbinding?.inputEditText?.setText("")
        textCount = 0
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            dialog?.applyKeyInputWidthHeight(it)
        }
    }
}

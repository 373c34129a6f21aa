/*
 * Keypad listener that edits the EditText's text directly. Each key acts on the cursor position or
 * the current selection.
 */
package com.belteno.android.app.keyword;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Binds an OfoKeyboardView to an EditText: keys are typed at the cursor, delete removes the
 * character before it, and "完成" hides the keypad.
 */
public class OfoKeyboard implements OfoKeyboardView.OnKeyListener {
    private final OfoKeyboardView keyboardView;
    private final EditText editText;

    public OfoKeyboard(OfoKeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        keyboardView.setOnKeyListener(this);
    }

    @Override
    public void onKey(String key) {
        Editable text = editText.getText();
        // With no cursor (-1), keys act at the end of the text.
        int start = editText.getSelectionStart() < 0 ? text.length() : editText.getSelectionStart();
        // max keeps end from falling below start, so delete and replace always get an ordered
        // range.
        int end = Math.max(start, editText.getSelectionEnd());
        if (OfoKeyboardView.DONE.equals(key)) {
            keyboardView.setVisibility(View.GONE);
        } else if (OfoKeyboardView.DELETE.equals(key)) {
            // A selection is deleted whole. Otherwise the character before the cursor is removed,
            // and at position 0 nothing happens.
            if (end > start) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            // A selection is replaced by the key; with none, the key is inserted.
            text.replace(start, end, key);
        }
    }
}

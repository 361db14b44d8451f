/*
 * Toggles whether an EditText accepts input, and opens or closes the soft keyboard for it.
 */
package com.jaldavan.main.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 控制EditText文本编辑状态
     *
     * @param editText   输入框本身
     * @param canEdit true 可编辑，false 不可编辑
     */
    public static void setEditTextEnable(EditText editText, boolean canEdit) {
        editText.setFocusable(canEdit);
        editText.setFocusableInTouchMode(canEdit);
        // TYPE_NULL blocks keyboard input on top of removing focus; setEditEnable below changes
        // focusability only and keeps the input type.
        editText.setInputType(canEdit == true ? EditorInfo.TYPE_CLASS_TEXT : EditorInfo.TYPE_NULL);
    }

    public static void setEditEnable(EditText editText, boolean canEdit) {
        editText.setFocusable(canEdit);
        editText.setFocusableInTouchMode(canEdit);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focusability and the text input type are restored first, since a field disabled by
        // setEditTextEnable cannot take focus or typed text.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        editText.requestFocus();
        //打开软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        // Puts the cursor after the existing text; skipped when the field is empty.
        if (editText.getText().length() > 0) {
            editText.setSelection(editText.getText().length());
        }


    }

    /*收回软键盘*/
    public static void hideSoftInputFromWindow(Activity activity, EditText editText) {
        // 清除焦点，隐藏光标
        editText.clearFocus();
        // 收起软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.
                INPUT_METHOD_SERVICE);
        if (editText != null) {
            // The keyboard is hidden through the field's window token, after its focus has been
            // cleared.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


}

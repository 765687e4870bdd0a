package com.telbenex.base.util;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Styling applied to the app's dialogs when they show.
 */
public class DialogUtils {

    /** Marks a button as the suggested choice with bold text. */
    public static void setFlag(Button button, boolean flag) {
        button.getPaint().setFakeBoldText(flag);
        button.invalidate();
    }

    /** Lays the dialog across the screen width, dimming what is behind it when {@code dim}. */
    public static void applyDialogStyle(Dialog dialog, boolean dim) {
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}

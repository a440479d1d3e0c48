package com.syterel.com.android.migym.util.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the app's simple alerts.
 */
public class AlertDialogController {

    private final Context context;

    public AlertDialogController(Context context) {
        this.context = context;
    }

    /**
     * An alert with a title, a message and one button that closes it.
     */
    public AlertDialog showAlertDialog(String title, String message, String buttonText) {
        // The context must be an Activity, because show() needs a window. The returned dialog is
        // already showing.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}

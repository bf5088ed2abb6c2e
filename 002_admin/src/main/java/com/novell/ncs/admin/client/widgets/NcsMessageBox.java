package com.novell.ncs.admin.client.widgets;

import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.MessageBoxEvent;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.MessageBox;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.novell.ncs.admin.client.utils.ErrorUtils;
import com.novell.ncs.admin.shared.resources.NCSStrings;

/**
 * Utility functions similar to the MessageBox, but with support for clustering.
 */
public class NcsMessageBox extends MessageBox {
    private static NCSStrings strings = NCSStrings.instance;

    /**
     * Shows a progress dialog
     * 
     * @param title
     * @param message
     */
    public static NcsMessageBox showProgress(String title, String message) {
        // An empty button string leaves the dialog without buttons, and it cannot be closed. The
        // caller must hide the returned box when the work ends.
        NcsMessageBox dialog = new NcsMessageBox();
        dialog.setTitleHtml(title);
        dialog.setMessage(message);
        dialog.setIcon("progress-icon");
        dialog.setButtons("");
        dialog.setClosable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Displays an error message and passes the given exception to ErrorUtils
     * to show its stack trace when the user clicks "yes".
     * 
     * @param title
     * @param message
     * @param caught
     */
    public static NcsMessageBox error(String title, String message,
            final Throwable caught) {
        // Only the "yes" button shows the stack trace; any other button just closes the dialog.
        // caught is final because the listener captures it.
        NcsMessageBox dialog = new NcsMessageBox();
        dialog.setTitleHtml(title);
        dialog.setMessage(message);
        dialog.setButtons("yesno");
        dialog.setIcon(MessageBox.WARNING);
        dialog.addCallback(new Listener<MessageBoxEvent>() {
            public void handleEvent(MessageBoxEvent be) {
                String buttonId = be.getButtonClicked().getItemId();
                if ("yes".equals(buttonId)) {
                    ErrorUtils.showStackTrace(caught);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows a confirmation dialog with text and localized yes/no buttons.
     * Calls the listener depending on which button the user clicks.
     * 
     * @param title
     * @param text
     * @param listener
     */
    public static MessageBox confirm(String title, String text,
            Listener<MessageBoxEvent> listener) {

        // The standard YES/NO buttons are relabelled after creation with localized text. Their
        // item ids stay Dialog.YES and Dialog.NO, so the listener can still compare against those
        // ids.
        MessageBox dialog = MessageBox.confirm(title, text, listener);
        setDialogButtonText(dialog.getDialog(), Dialog.YES, strings.confirmYes());
        setDialogButtonText(dialog.getDialog(), Dialog.NO, strings.confirmNo());

        return dialog;
    }

    /**
     * Utility method to set the text of a button.
     * 
     * @param dialog
     * @param buttonId
     * @param text
     */
    private static void setDialogButtonText(Dialog dialog, String buttonId, String text) {
        // A missing dialog or button is skipped without error, leaving the default label.
        if (dialog != null) {
            Button buttonById = dialog.getButtonById(buttonId);
            if (buttonById != null) {
                buttonById.setText(text);
            }
        }
    }
}

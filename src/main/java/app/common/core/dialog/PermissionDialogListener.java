/*
 * Forwards dialog button clicks to the wrapped listener until the dialog passed to setDialog is
 * dismissed. The dismissal clears the reference, so later clicks are ignored and the wrapped
 * listener is no longer held here. Build it with create, then call setDialog once the dialog
 * exists; setDialog replaces any dismiss listener the dialog already had.
 */
package app.common.core.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A dialog button's listener that hands the click to the screen's listener until its dialog is
 * dismissed; then it lets the screen go.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private DialogInterface.OnClickListener delegate;

    private PermissionDialogListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static PermissionDialogListener create(DialogInterface.OnClickListener delegate) {
        return new PermissionDialogListener(delegate);
    }

    public void setDialog(Dialog dialog) {
        dialog.setOnDismissListener(d -> delegate = null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            delegate.onClick(dialog, which);
        }
    }
}

/*
 * Dialog button listener that copies the text given at construction to the system clipboard when
 * the button is clicked. onClick asks the object returned by
 * MainActivity.CopyHandler.access$3700() for the system service named by decode, then casts it to
 * ClipboardManager. That name must therefore resolve to the clipboard service, or the cast fails.
 */
package com.ys.resemble.ui;

import android.content.ClipboardManager;
import android.content.DialogInterface;

final class ClipboardCopyListener implements DialogInterface.OnClickListener {

    final String clipText;

    final MainActivity.CopyHandler owner;

    ClipboardCopyListener(MainActivity.CopyHandler owner, String text) {
        super();
        this.owner = owner;
        this.clipText = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ClipboardManager) MainActivity.CopyHandler.access$3700()
                .getSystemService(decode("").intern()))
                .setText(this.clipText);
    }

    // Decodes a scrambled string: every fourth char is inverted, the others are xor-ed with a fixed key.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // The position modulo 4 picks the transform. The (char) cast keeps only the low 16
            // bits of each XOR, so position 0 effectively XORs with 0x2eb1 and position 1 with
            // 0x909d.
            switch (i % 4) {
                case 0:
                    builder.append((char) (cs[i] ^ 0x52eb1));
                    break;
                case 1:
                    builder.append((char) (cs[i] ^ 0x59f0909d));
                    break;
                case 2:
                    builder.append((char) (cs[i] ^ 0xe4fbc5e4));
                    break;
                default:
                    builder.append((char) ~cs[i]);
                    break;
            }
        }
        return builder.toString();
    }
}

/*
 * Toolbar view model for the agreement screen, built from the application and the repository,
 * adding no state of its own.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

public class AreementViewModle extends ToolbarViewModel<AppRepository> {

    public AreementViewModle(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Works like the decoder in AgreementActivity with its own constants: index modulo 4 picks an
     * XOR for positions 0 to 2 or a bitwise inversion for position 3, and each result is truncated
     * to char.
     */
    private static String decodeText(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x542e9));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59fc696e));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x165aad43));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}

/*
 * Backs the rank screen with a single binding command that opens the video search activity; it
 * holds no state of its own.
 */
package com.ys.resemble.ui.ranklist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class RankViewModel extends BaseViewModel<AppRepository> {

    public RankViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * Bound from the layout; each invocation starts SearchContentVideoActivity through the base
     * view model's startActivity.
     */
    public BindingCommand searchCommand = new BindingCommand<>(() -> openSearch());

    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }

    /**
     * Transforms each character: positions 0 to 2 of each group of four are XORed with one of
     * three keys, and the fourth is bitwise complemented.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x2c7f5));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x56ca17a2));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xdf3a3baf));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

}

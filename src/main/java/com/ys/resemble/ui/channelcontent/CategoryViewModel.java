/*
 * Provides the category screen's view model, which holds one bound command. searchClickCommand
 * runs openSearch, and openSearch starts SearchContentVideoActivity through the base view model's
 * startActivity.
 */
package com.ys.resemble.ui.channelcontent;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.homecontent.videosearch.SearchContentVideoActivity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CategoryViewModel extends BaseViewModel<AppRepository> {
    public CategoryViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    /**
     * This field initializer runs after the super constructor. The command therefore already
     * exists when the binding reads it.
     */
    public BindingCommand searchClickCommand = new BindingCommand<>(() -> {
        openSearch();
    });

    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }

    /**
     * Uses the same four-rule character cycle as the fragment's decoders, with its own constants:
     * XOR for index mod 4 of 0 to 2, bitwise complement for 3.
     */
    private static String decodeSearchText(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            switch (index % 4) {
                case 0:
                    decoded.append((char) (chars[index] ^ 0x59502));
                    break;
                case 1:
                    decoded.append((char) (chars[index] ^ 0x5a190d0a));
                    break;
                case 2:
                    decoded.append((char) (chars[index] ^ 0xd40fa9e9));
                    break;
                default:
                    decoded.append((char) (~chars[index]));
                    break;
            }
        }

        return decoded.toString();
    }
}

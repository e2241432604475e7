/*
 * A view model with no state or behaviour of its own: it only passes the application and the
 * AppRepository on to BaseViewModel, which gives the host activity a typed view model to bind.
 */
package com.ys.resemble.ui.smallvideo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ys.resemble.data.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainSmallVideoViewModel extends BaseViewModel<AppRepository> {
    // 字符串解码
    private static String xorDecodeMainViewModel(String in) { StringBuilder sb = new StringBuilder(); char[] chars = in.toCharArray(); for (int i = 0; i < chars.length; i++) { switch (i % 4) { case 0: sb.append((char) (chars[i] ^ 0x55f3c)); break; case 1: sb.append((char) (chars[i] ^ 0x5a097ada)); break; case 2: sb.append((char) (chars[i] ^ 0x9f0ce10f)); break; default: sb.append((char) ~chars[i]); break; } } return sb.toString(); }

    public MainSmallVideoViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);

    }
}

/*
 * Backs the scan screen with a single close command that the layout can bind; running it finishes
 * the screen through the base view model.
 */
package com.ys.resemble.ui.mine.share;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ys.resemble.data.AppRepository;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ShareScanViewModel extends BaseViewModel<AppRepository> {
    
    public ShareScanViewModel(@NonNull Application application,AppRepository repository) {
        super(application, repository);
    }
    
    public BindingCommand closeCommand = new BindingCommand<>(() -> {
        close();
    });

    private void close() {
        finish();
    }

    /**
     * Reverses a per-char pattern that repeats every four positions: three XOR constants, then
     * bitwise NOT, each result kept to 16 bits.
     */
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] ca = str.toCharArray();
        for(int i=0;i<ca.length;i++)
            switch(i%4) {
                case 0: sb.append((char)(ca[i]^0x3dc13));break;
                case 1: sb.append((char)(ca[i]^0x5854c3cd));break;
                case 2: sb.append((char)(ca[i]^0x1d8e04db));break;
                default:sb.append((char)~ca[i]);break;
            }
        return sb.toString();
    }
}

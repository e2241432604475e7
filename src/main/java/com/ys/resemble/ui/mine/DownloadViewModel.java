/*
 * Drives a toolbar with two toggle buttons and sets the toolbar title when created. Each command
 * flips its button's checked flag, swaps the matching text, and fires a SingleLiveEvent that the
 * screen observes to react to the press.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DownloadViewModel extends ToolbarViewModel<AppRepository> {
    //文字变化
    public ObservableField<String> titleText = new ObservableField<>(xorChars("").intern());
    public ObservableField<String> subtitleText = new ObservableField<>(xorChars("").intern());
    //可点击
    public ObservableField<Boolean> leftEnabled = new ObservableField<>(true);
    /**
     * The right button starts disabled while the left one starts enabled; both start unchecked.
     */
    public ObservableField<Boolean> rightEnabled = new ObservableField<>(false);
    //选中效果
    public ObservableBoolean leftChecked = new ObservableBoolean(false);
    public ObservableBoolean rightChecked = new ObservableBoolean(false);

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Void> leftClick = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> rightClick = new SingleLiveEvent<>();

    public BindingCommand leftCommand = new BindingCommand(this::toggleLeft);
    public BindingCommand rightCommand = new BindingCommand(this::toggleRight);
    public DownloadViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        title.set(xorChars("").intern());
    }
    /**
     * The previous checked state picks the new title text before the flag is flipped. leftClick
     * fires on every press, whichever way the toggle goes.
     */
    private void toggleLeft() {
        if (leftChecked.get()) {
            titleText.set(xorChars("").intern());
            leftChecked.set(false);
        } else {
            titleText.set(xorChars("").intern());
            leftChecked.set(true);
        }
        leftClick.call();
    }

    /**
     * Mirrors toggleLeft for the right button, using subtitleText and rightClick.
     */
    private void toggleRight() {
        if (rightChecked.get()) {
            subtitleText.set(xorChars("").intern());
            rightChecked.set(false);
        } else {
            subtitleText.set(xorChars("").intern());
            rightChecked.set(true);
        }
        rightClick.call();
    }
    // 字符串解码
    private static String xorChars(String text) {
        StringBuilder builder = new StringBuilder();
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            int slot = (i%4);
            switch(slot){
                case 0:
                    builder.append((char)(charArray[i]^0x46048));
                    break;
                case 1:
                    builder.append((char)(charArray[i]^0x5880D4E0));
                    break;
                case 2:
                    builder.append((char)(charArray[i]^0xBA735174));
                    break;
                default:
                    builder.append((char)(~charArray[i]));
                    break;
            }
        }
        return builder.toString();
    }
}

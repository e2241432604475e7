/*
 * Gives data-bound pages a title, a right-hand text with its visibility, and two click commands.
 * Back calls finish, and the right text calls onRightTextClick, which does nothing here so that
 * subclasses can override it.
 */
package com.ys.resemble.ui.toolbar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

// The view model of a page with the title bar: back, a title and an optional text button on the right.
public class ToolbarViewModel<M> extends BaseViewModel<M> {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    /**
     * The right button stays hidden until a subclass sets this to true.
     */
    public ObservableBoolean rightVisible = new ObservableBoolean(false);

    public BindingCommand backOnClick = new BindingCommand(this::finish);
    public BindingCommand rightTextOnClick = new BindingCommand(this::onRightTextClick);

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public void onRightTextClick() {
    }
}

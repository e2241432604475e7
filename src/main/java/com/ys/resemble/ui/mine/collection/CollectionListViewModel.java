/*
 * Holds the per-tab state of the collection screen: a label, an active flag, an edit toggle, a
 * one-shot event and a click command for each of the five tabs. A click command calls its private
 * toggle method. That method flips the tab's edit flag, switches its label to the text for the new
 * state and then fires the tab's event. The activity observes those events and writes the active
 * flags when the page changes. The constructor also sets the inherited toolbar title.
 */
package com.ys.resemble.ui.mine.collection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ys.resemble.data.AppRepository;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CollectionListViewModel extends ToolbarViewModel<AppRepository> {

    // Label text per tab, switched by the toggles
    public ObservableField<String> titleFirst = new ObservableField<>(decodeText("").intern());
    public ObservableField<String> titleSecond = new ObservableField<>(decodeText("").intern());
    public ObservableField<String> titleThird = new ObservableField<>(decodeText("").intern());
    public ObservableField<String> titleFourth = new ObservableField<>(decodeText("").intern());
    public ObservableField<String> titleFifth = new ObservableField<>(decodeText("").intern());

    // Which tab is currently selected
    public ObservableField<Boolean> firstTabActive = new ObservableField<>(true);
    public ObservableField<Boolean> secondTabActive = new ObservableField<>(false);
    public ObservableField<Boolean> thirdTabActive = new ObservableField<>(false);
    public ObservableField<Boolean> fourthTabActive = new ObservableField<>(false);
    public ObservableField<Boolean> fifthTabActive = new ObservableField<>(false);

    // Edit state per tab
    public ObservableBoolean firstToggle = new ObservableBoolean(false);
    public ObservableBoolean secondToggle = new ObservableBoolean(false);
    public ObservableBoolean thirdToggle = new ObservableBoolean(false);
    public ObservableBoolean fourthToggle = new ObservableBoolean(false);
    public ObservableBoolean fifthToggle = new ObservableBoolean(false);

    // Fired after each toggle
    public SingleLiveEvent<Void> firstToggleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> secondToggleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> thirdToggleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> fourthToggleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> fifthToggleEvent = new SingleLiveEvent<>();

    /**
     * BindingCommand wraps a no-argument action. Each command runs the matching toggle method when
     * the bound view fires it.
     */
    public BindingCommand firstClickCommand = new BindingCommand<>(this::toggleFirst);
    public BindingCommand secondClickCommand = new BindingCommand<>(this::toggleSecond);
    public BindingCommand thirdClickCommand = new BindingCommand<>(this::toggleThird);
    public BindingCommand fourthClickCommand = new BindingCommand<>(this::toggleFourth);
    public BindingCommand fifthClickCommand = new BindingCommand<>(this::toggleFifth);

    /**
     * Same per-position XOR and inversion scheme as the activity's decodeText, but with different
     * constants, so text encoded for one class is not read the same way by the other.
     */
    private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (i % 4) {
                case 0:
                    builder.append((char) (c ^ 0x475d4));
                    break;
                case 1:
                    builder.append((char) (c ^ 0x588d0ad0));
                    break;
                case 2:
                    builder.append((char) (c ^ 0xebefe375));
                    break;
                default:
                    builder.append((char) ~c);
                    break;
            }
        }
        return builder.toString();
    }

    public CollectionListViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        // The toolbar title is set once at construction, before any view observes the model.
        title.set(decodeText("").intern());
    }

    /**
     * The label and the flag are both updated before call(). An observer of firstToggleEvent
     * therefore reads the new firstToggle value, for example true after the first press from the
     * default false.
     */
    private void toggleFirst() {
        if (firstToggle.get()) {
            titleFirst.set(decodeText("").intern());

            firstToggle.set(false);
        } else {
            titleFirst.set(decodeText("").intern());
            firstToggle.set(true);
        }
        firstToggleEvent.call();
    }

    /**
     * Follows the same order as toggleFirst, with the label and flag set before the event fires;
     * the third, fourth and fifth toggles repeat this pattern.
     */
    private void toggleSecond() {
        if (secondToggle.get()) {
            titleSecond.set(decodeText("").intern());
            secondToggle.set(false);
        } else {
            titleSecond.set(decodeText("").intern());
            secondToggle.set(true);
        }
        secondToggleEvent.call();
    }

    private void toggleThird() {
        if (thirdToggle.get()) {
            titleThird.set(decodeText("").intern());
            thirdToggle.set(false);
        } else {
            titleThird.set(decodeText("").intern());
            thirdToggle.set(true);
        }
        thirdToggleEvent.call();
    }

    private void toggleFourth() {
        if (fourthToggle.get()) {
            titleFourth.set(decodeText("").intern());
            fourthToggle.set(false);
        } else {
            titleFourth.set(decodeText("").intern());
            fourthToggle.set(true);
        }
        fourthToggleEvent.call();
    }

    private void toggleFifth() {
        if (fifthToggle.get()) {
            titleFifth.set(decodeText("").intern());
            fifthToggle.set(false);
        } else {
            titleFifth.set(decodeText("").intern());
            fifthToggle.set(true);
        }
        fifthToggleEvent.call();
    }
}

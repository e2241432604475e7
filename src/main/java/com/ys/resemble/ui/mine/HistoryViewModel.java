/*
 * Holds the state behind the history list and its edit mode. loadHistory reads
 * VideoLookHistoryEntry rows from VideoLookHistoryDao and wraps each in a HistoryItemViewModel in
 * items, which itemBinding renders with item_mine_history. The toolbar's right text toggles
 * editMode. selectAllCommand marks or unmarks every item and fills or empties selectedItems, and
 * deleteCommand removes the selected items from the list and from the DAO. rightVisible follows
 * whether any items exist, and postOpenDetail forwards an id to the activity through
 * openDetailEvent.
 */
package com.ys.resemble.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.video.core.model.item.HistoryItemViewModel;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.data.local.VideoLookHistoryDao;
import com.ys.resemble.entity.table.VideoLookHistoryEntry;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class HistoryViewModel extends ToolbarViewModel<AppRepository> {
    /**
     * This is true while the list is in multi-select mode. onRightTextClick turns it off, and so
     * does deleting the last item.
     */
    public ObservableBoolean editMode = new ObservableBoolean(false);
    /**
     * This is the select-all label. toggleSelectAll compares it against a fixed string to decide
     * whether to select or to clear, so the label doubles as the selection state.
     */
    public ObservableField<String> selectedLabel = new ObservableField<>(decryptString("").intern());
    public SingleLiveEvent<Integer> openDetailEvent = new SingleLiveEvent<>();

    /**
     * The whole list is replaced on each loadHistory. deleteSelected does not touch it.
     */
    public List<VideoLookHistoryEntry> historyEntries = new ArrayList<>();
    /**
     * Holds the subset of items currently chosen. toggleSelectAll fills and empties it, and
     * leaving edit mode also empties it.
     */
    public ObservableArrayList<HistoryItemViewModel> selectedItems = new ObservableArrayList<>();
    public ObservableArrayList<HistoryItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each HistoryItemViewModel is bound to item_mine_history under binding variable id 12.
     */
    public ItemBinding<HistoryItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_mine_history);
    public BindingCommand deleteCommand = new BindingCommand(() -> deleteSelected());
    public BindingCommand selectAllCommand = new BindingCommand(() -> toggleSelectAll());

    /**
     * rightVisible starts as true, and loadHistory later sets it from the actual row count.
     */
    public HistoryViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        title.set(decryptString("").intern());
        rightVisible.set(true);
    }

    /**
     * Each selected item is removed from items and its entry is deleted through the DAO, one item
     * at a time.
     */
    private void deleteSelected() {
        for (HistoryItemViewModel viewModel : selectedItems) {
            items.remove(viewModel);
            VideoLookHistoryDao.getInstance().deleteHistory(viewModel.entry);
        }
        // Once the list is empty, the edit control is hidden and edit mode ends, so the toolbar
        // never shows edit state over an empty list.
        if (items.size() == 0) {
            rightVisible.set(false);
            editMode.set(false);
        }
    }

    private void toggleSelectAll() {
        String label = selectedLabel.get();
        // If the label matches, every item is marked and added to selectedItems and the label is
        // switched. Otherwise every item is unmarked, selectedItems is emptied and the label is
        // switched back.
        if (label.equals(decryptString("").intern())) {
            for (HistoryItemViewModel viewModel : items) {
                viewModel.selected.set(true);
                selectedItems.add(viewModel);
            }
            selectedLabel.set(decryptString("").intern());
        } else {
            for (HistoryItemViewModel viewModel : items) {
                viewModel.selected.set(false);
                selectedItems.clear();
            }
            selectedLabel.set(decryptString("").intern());
        }
    }

    @Override
    public void onRightTextClick() {
        // Leaving edit mode clears both selectedItems and each item's own selected flag, so the
        // next edit session starts with nothing chosen.
        if (editMode.get()) {
            rightText.set(decryptString("").intern());
            editMode.set(false);
            selectedItems.clear();
            for (HistoryItemViewModel viewModel : items) {
                viewModel.selected.set(false);
            }
        } else {
            rightText.set(decryptString("").intern());
            editMode.set(true);
        }
    }

    public void postOpenDetail(int id) {
        // SingleLiveEvent hands the id to the activity's observer, which opens the detail screen.
        openDetailEvent.setValue(id);
    }

    public void loadHistory() {
        // The DAO is queried synchronously on the calling thread.
        historyEntries = VideoLookHistoryDao.getInstance().queryHistory();
        // Zero rows hide the edit control. One or more rows show it.
        if (historyEntries.size() == 0) {
            rightVisible.set(false);
        } else {
            rightVisible.set(true);
        }
        // items is cleared and rebuilt with a fresh HistoryItemViewModel per entry, in the order
        // the DAO returned them. Any earlier selection flags are lost.
        items.clear();
        for (VideoLookHistoryEntry entry : historyEntries) {
            HistoryItemViewModel viewModel = new HistoryItemViewModel(this, entry);
            items.add(viewModel);
        }
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String s) {
        // XORs chars at positions 0, 1 and 2 mod 4 with three constants and bitwise-inverts every
        // fourth char. Only the low 16 bits of each key matter after the cast.
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(chars[i] ^ 0x00035E96));
                    break;
                case 1:
                    sb.append((char)(chars[i] ^ 0x58299088));
                    break;
                case 2:
                    sb.append((char)(chars[i] ^ 0x4F035062));
                    break;
                default:
                    sb.append((char)~chars[i]);
            }
        }
        return sb.toString();
    }
}

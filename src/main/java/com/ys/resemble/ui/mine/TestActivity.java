/*
 * Sets up a test screen whose recycler view is driven by a DownloadingAdapter and a TestViewModel
 * built from the app repository. initData attaches the adapter, fills the shared items list with
 * four decoded strings and hands list and adapter to viewModel.loadData. Each button click logs a
 * message, replaces the list contents with three decoded strings and calls loadData again. Both
 * decoders transform characters in a four-position cycle, each with its own keys.
 */
package com.ys.resemble.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.codec.hexxor.ApiClient;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.app.BaseActivity;
import com.ys.resemble.databinding.ActivityTestBinding;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class TestActivity extends BaseActivity<ActivityTestBinding, TestViewModel> {

    /**
     * The same list instance is passed to loadData on the first load and on every click, so its
     * contents change between calls.
     */
    public List<String> items = new ArrayList<>();

    public DownloadingAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter must exist before setAdapter and loadData, since both receive this instance.
        adapter = new DownloadingAdapter();
        binding.recyclerView.setAdapter(adapter);
        items.add(xorDecode("").intern());
        items.add(xorDecode("").intern());
        items.add(xorDecode("").intern());
        items.add(xorDecode("").intern());
        viewModel.loadData(items, adapter);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(xorDecodeLog("").intern(),xorDecodeLog("").intern());
                // Clearing first makes the three new entries replace the earlier ones instead of
                // being appended to them.
                items.clear();
                items.add(xorDecodeLog("").intern());
                items.add(xorDecodeLog("").intern());
                items.add(xorDecodeLog("").intern());
                viewModel.loadData(items, adapter);
            }

            // Decodes a string obfuscated with a per-position XOR key cycling every 4 chars
            private String xorDecodeLog(String text) {
                StringBuilder result = new StringBuilder();
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    // The position modulo 4 picks the transform, so a five-char input uses cases
                    // 0, 1, 2, default, then 0 again; the cast to char keeps only the low 16 bits
                    // of each XOR result.
                    switch (i % 4) {
                        case 0:
                            result.append((char) ((chars[i]) ^ 0x4fb38));
                            break;
                        case 1:
                            result.append((char) ((chars[i]) ^ 0x59e114be));
                            break;
                        case 2:
                            result.append((char) ((chars[i]) ^ 0xb00586c3));
                            break;
                        default:
                            // Every fourth character is bitwise-complemented instead of XORed.
                            result.append((char) ((~(char) (chars[i]))));
                    }
                }
                return result.toString();
            }

        });
    }

    @Override
    public TestViewModel initViewModel() {
        // The view model is built by hand from the application instance and the repository that
        // ApiClient provides.
        TestViewModel viewModel = new TestViewModel(BaseApplication.getInstance(), ApiClient.provideRepository());
        return viewModel;
    }

    // Decodes a string obfuscated with a per-position XOR key cycling every 4 chars
    private static String xorDecode(String text) {
        StringBuilder result = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Same cycle as the click listener's decoder, but with different keys.
            switch (i % 4) {
                case 0:
                    result.append((char) ((chars[i]) ^ 0x46f10));
                    break;
                case 1:
                    result.append((char) ((chars[i]) ^ 0x588c2a6b));
                    break;
                case 2:
                    result.append((char) ((chars[i]) ^ 0xea7df353));
                    break;
                default:
                    result.append((char) ((~(char) (chars[i]))));
            }
        }
        return result.toString();
    }

}

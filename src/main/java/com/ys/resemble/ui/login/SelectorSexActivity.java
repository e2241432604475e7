/*
 * Shows a male and a female button whose clicks store the first or the second mine_sexes entry in
 * AppConfig, together with a selected flag. The screen then opens MainActivity and finishes
 * itself, so back does not return here.
 */
package com.ys.resemble.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.ui.MainActivity;

import app.common.core.util.AppConfig;

// The first start asks for the user's sex once, keeps it, and goes on to the main screen.
public class SelectorSexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_sex);
        // Index 0 goes to the male button and index 1 to the female button, so the array needs at
        // least two entries.
        String[] sexes = getResources().getStringArray(R.array.mine_sexes);
        findViewById(R.id.male).setOnClickListener(v -> choose(sexes[0]));
        findViewById(R.id.female).setOnClickListener(v -> choose(sexes[1]));
    }

    private void choose(String sex) {
        AppConfig.setSex(sex);
        // The value 1 records that a choice was made, apart from the sex text itself.
        AppConfig.setSexSelected(1);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

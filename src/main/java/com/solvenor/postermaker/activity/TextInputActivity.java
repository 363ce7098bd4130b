/*
 * Lets the user edit one piece of text. The caller passes the starting text under EXTRA_TEXT, the
 * field is prefilled and the keyboard raised. The apply menu item returns the edited text under
 * the same key with RESULT_OK, while going back returns no data.
 */
package com.solvenor.postermaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import app.binding.TextInputBinding;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.base.BaseActivity;

public class TextInputActivity extends BaseActivity {
    public static final String EXTRA_TEXT = "key_text";
    public TextInputBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TextInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.input_text);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        if (getIntent().hasExtra(EXTRA_TEXT)) {
            String text = getIntent().getStringExtra(EXTRA_TEXT);
            if (text != null) {
                binding.editText.setText(text);
                // Puts the cursor at the end of the prefilled text, for example after all 5
                // characters of "hello".
                binding.editText.setSelection(text.length());
            }
        }

        // Delayed 200 ms so the field is attached and can take focus before the keyboard is
        // requested; requesting it earlier can have no effect.
        binding.editText.postDelayed(this::showKeyboard, 200);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text_input, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Leaves without calling setResult, so the caller receives the default canceled result
            // and no text.
            onBackPressed();
        } else if (itemId == R.id.item_apply) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TEXT, binding.editText.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    public final void showKeyboard() {
        binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

/*
 * Shows a grid of textures loaded from assets and returns the chosen item's path to the caller
 * under TEXTURE_PATH. The adapter starts empty and is locked when the user is not pro. A
 * background task fills it while a loading dialog is shown. Tapping a locked item opens the pro
 * purchase screen; on return from it, or when billing connects, the lock is updated from hasPurchasedProduct().
 */
package com.solvenor.postermaker.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BackgroundAdapter;
import app.binding.TexturePickerBinding;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.base.BaseRewardedActivity;
import com.solvenor.postermaker.model.Background;
import com.solvenor.postermaker.utils.AssetLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ui.LoadingDialogBuilder;

public class TexturePickerActivity extends BaseRewardedActivity implements BackgroundAdapter.BackgroundListener {

    public TexturePickerBinding binding;
    public BackgroundAdapter adapter;
    public ActivityResultLauncher<Intent> proPurchaseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The result code is ignored; hasPurchasedProduct() alone decides whether locked items are released.
            if (hasPurchasedProduct() && adapter != null){
                adapter.disableLock();
            }
        }
    });

    @Override
    public View createContentView() {
        binding = TexturePickerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        // Three columns in portrait, five in any other orientation.
        int numColums = 3;
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            numColums = 3;
        }else {
            numColums = 5;
        }
        GridLayoutManager linearLayoutManagerBackground = new GridLayoutManager(this, numColums,RecyclerView.VERTICAL, false);
        this.binding.recyclerView.setLayoutManager(linearLayoutManagerBackground);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    private void openProPurchase() {
        Intent i = new Intent(TexturePickerActivity.this, ProPurchaseActivity.class);
        proPurchaseLauncher.launch(i);
    }

    private void setupAdapter() {
        List<Background> backgrounds = new ArrayList<>();
        // The lock starts from hasPurchasedProduct() at creation, which may be stale until onBillingConnected
        // sets it from the billing state.
        adapter = new BackgroundAdapter(true, !hasPurchasedProduct());
        adapter.setBackgrounds(backgrounds);
        adapter.setListener(this);
    }

    @Override
    public void onBillingConnected() {
        if (adapter != null){
            adapter.setLockEnabled(!hasPurchasedProduct());
        }
    }

    @Override
    public void onLockedItemClick() {
        openProPurchase();
    }

    @Override
    public void onBackgroundSelected(Background background) {
        Intent intent = new Intent();
        // The key is a string literal, so the caller must read exactly "TEXTURE_PATH".
        intent.putExtra("TEXTURE_PATH", background.path);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.texture_select);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        // Order matters: the adapter must exist before setupRecyclerView attaches it and before
        // the task's onPostExecute fills it.
        setupAdapter();
        setupRecyclerView();
        new LoadBackgroundsTask().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After going back, the home press still falls through to
                // super.onOptionsItemSelected.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public class LoadBackgroundsTask extends AsyncTask<String, Integer, List<Background>> {
        /**
         * Created in the task constructor on the UI thread, shown in onPreExecute and dismissed in
         * onPostExecute.
         */
        public androidx.appcompat.app.AlertDialog loadingDialog;

        public LoadBackgroundsTask() {
            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(TexturePickerActivity.this);
            loadingDialogBuilder.setMessageRes(R.string.loading);
            loadingDialog = loadingDialogBuilder.create();
        }

        @Override
        public List<Background> doInBackground(String... strings) {
            List<Background> backgrounds = new ArrayList<>();
            try {
                backgrounds = AssetLoader.getInstance(TexturePickerActivity.this).listTextures();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return backgrounds;
        }

        @Override
        public void onPostExecute(List<Background> backgrounds) {
            super.onPostExecute(backgrounds);
            adapter.setBackgrounds(backgrounds);
            // A full refresh, because setBackgrounds replaces the whole list.
            adapter.notifyDataSetChanged();
            loadingDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }

    }
}

/*
 * Lets the user pick an art item from tabbed categories and returns its local file path to the
 * caller as RESULT_OK under ART_PATH_KEY. On create, if no art JSON is stored, it shows a blocking
 * dialog and fetches the JSON through BannerDataSync on a new thread. DownloadCallback then either
 * offers retry or exit, or starts LoadCategoriesTask. Otherwise LoadCategoriesTask runs at once,
 * building one ArtGalleryFragment per category in the background and adding them to pagerAdapter.
 * Picking art that is not yet on disk downloads it behind a LoadingDialog before returning, and a
 * purchase made from a pro tap resets the visible fragment's adapter.
 */
package com.solvenor.postermaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.adapter.ArtPagerAdapter;
import app.art.ArtGalleryFragment;
import app.binding.ActivityArtGalleryBinding;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.base.BaseRewardedActivity;
import com.solvenor.postermaker.model.Art;
import com.solvenor.postermaker.model.ArtCategory;
import com.solvenor.postermaker.utils.ArtDownloader;
import com.solvenor.postermaker.utils.AppPreferences;
import com.solvenor.postermaker.utils.AssetLoader;
import com.solvenor.postermaker.utils.BannerDataSync;

import ui.LoadingDialog;
import ui.LoadingDialogBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArtGalleryActivity extends BaseRewardedActivity implements ArtGalleryFragment.GalleryListener {
    /**
     * Key for the absolute path of the chosen art file in the result intent.
     */
    public static final String ART_PATH_KEY = "KEY_ART_PATH";
    public static final String CLASS_NAME = ArtGalleryActivity.class.getName();

    public ArtPagerAdapter pagerAdapter;
    /**
     * Created on the first download that needs it and reused for later downloads.
     */
    public LoadingDialog loadingDialog;

    /**
     * The result code is ignored. After a purchase, only the fragment on the current page is
     * reset; other pages keep their adapters.
     */
    public final ActivityResultLauncher<Intent> proPurchaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (hasPurchasedProduct()) {
                        Fragment fragment = pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                        if (fragment instanceof ArtGalleryFragment) {
                            ((ArtGalleryFragment) fragment).resetAdapter();
                        }
                    }
                }
            });

    public ActivityArtGalleryBinding binding;

    @Override
    public void onProClick() {
        launchProPurchase();
    }

    private void setupViewPager() {
        pagerAdapter = new ArtPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    private void launchProPurchase() {
        Intent intent = new Intent(this, ProPurchaseActivity.class);
        proPurchaseLauncher.launch(intent);
    }

    @Override
    public void onArtSelected(Art art) {
        // Art already on disk skips the dialog and returns its path immediately.
        if (ArtDownloader.isArtDownloaded(this, art)) {
            setResultAndFinish(art);
        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
            loadingDialog.loadIcon(art.getThumbPath());
            loadingDialog.showDownloading();
            ArtDownloader.downloadArt(this, art, new ArtDownloader.DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int percent) {
                    // Integer division maps real download progress onto 0 to 10, so 73 percent
                    // shows as 7. simulateProgress fills in 10 to 100 after the download
                    // completes.
                    loadingDialog.setProgress(percent / 10);
                }

                @Override
                public void onComplete() {
                    loadingDialog.setListener(()->{
                        returnResult(art);
                    });
                    // Runs on its own thread because it sleeps. It makes 91 steps of 50 ms, about
                    // 4.5 seconds, before finishLoading.
                    new Thread(this::simulateProgress).start();
                }

                @Override
                public void onFinished(boolean internetError, String msg) {
                    if (internetError) {
                        Toast.makeText(ArtGalleryActivity.this, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }
                    // Every failure shows the failed state. The toast appears only for internet
                    // errors.
                    loadingDialog.showFailed();
                }

                public final void returnResult(Art art) {
                    ArtGalleryActivity.this.setResultAndFinish(art);
                }

                public final void finishLoading() {
                    loadingDialog.showSuccess();
                }

                // Steps the progress from 10 to 100 once the download has completed.
                public final void simulateProgress() {
                    for (int i = 10; i <= 100; i++) {
                        try {
                            Thread.sleep(50);
                        } catch (Exception ignored) {
                        }
                        loadingDialog.setProgress(i);
                    }
                    // Moved to the UI thread because it changes the dialog's state.
                    runOnUiThread(this::finishLoading);
                }
            });

        }
    }

    @Override
    public void onBillingConnected() {

    }

    public final void showDownloadDialog() {
        LoadingDialogBuilder builder = new LoadingDialogBuilder(this);
        builder.setMessageText(getString(R.string.dowloading_data));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The fetch runs on a new thread, so DownloadCallback may be called off the UI thread.
        new Thread(() -> {
            downloadData(dialog);
        }).start();
    }

    public final void downloadData(AlertDialog dialog) {
        // The dialog is passed along so the callback can dismiss it whatever the outcome.
        BannerDataSync.fetchArtJson(this, new DownloadCallback(this,dialog));
    }

    @Override
    public View createContentView() {
        binding = ActivityArtGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.select_art);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        setupViewPager();

        // TextUtils.isEmpty treats both null and "" as missing, and either case triggers the
        // download first.
        String artJson = AppPreferences.getInstance(this).getArtJson();
        if (TextUtils.isEmpty(artJson)){
            showDownloadDialog();
        }else {
            new LoadCategoriesTask().execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Every menu item returns true, so none reaches the superclass.
            super.onBackPressed();
        }
        return true;
    }

    public final void setResultAndFinish(Art art) {
        Intent intent = new Intent();
        // The path comes from ArtDownloader.getArtFile for the same art that was checked or
        // downloaded.
        intent.putExtra(ART_PATH_KEY, ArtDownloader.getArtFile(this, art).getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Declared as an inner class so it can reach pagerAdapter and the activity. DownloadCallback
     * creates it through activity.new.
     */
    public class LoadCategoriesTask extends AsyncTask<String, Integer, Map<ArtCategory, Fragment>> {

        /**
         * Shown in onPreExecute and dismissed in onPostExecute.
         */
        public AlertDialog progressDialog;

        public LoadCategoriesTask() {
            LoadingDialogBuilder builder = new LoadingDialogBuilder(ArtGalleryActivity.this);
            builder.setMessageRes(R.string.loading);
            progressDialog = builder.create();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        public Map<ArtCategory, Fragment> doInBackground(String... strings) {
            // LinkedHashMap keeps the categories in load order, which becomes the tab order.
            Map<ArtCategory, Fragment> mapFragment = new LinkedHashMap<>();
            List<ArtCategory> artCategoryList = AssetLoader.getInstance(ArtGalleryActivity.this).loadArtCategories(getApplicationContext());
            for (ArtCategory artCategory : artCategoryList) {
                mapFragment.put(artCategory, ArtGalleryFragment.newInstance(artCategory));
            }
            return mapFragment;
        }

        @Override
        public void onPostExecute(Map<ArtCategory, Fragment> result) {
            super.onPostExecute(result);
            // An empty result adds no tabs, but the loading dialog is still dismissed below.
            if (!result.isEmpty()) {
                for (ArtCategory artCategory : result.keySet()) {
                    pagerAdapter.addFragment(result.get(artCategory), artCategory.getName());
                }
                pagerAdapter.notifyDataSetChanged();
            }
            // Skips dismissal once the activity is destroyed or the dialog is no longer showing.
            if (!isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}

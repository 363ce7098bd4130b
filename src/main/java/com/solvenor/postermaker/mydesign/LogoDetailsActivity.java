package com.solvenor.postermaker.mydesign;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbenix.adsmodule.AdManager;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.activity.main.MainMenuActivity;
import com.solvenor.postermaker.base.BaseActivity;
import com.solvenor.postermaker.utils.AndroidVersions;
import com.solvenor.postermaker.utils.AppPreferences;
import com.solvenor.postermaker.utils.BitmapUtils;
import com.solvenor.postermaker.utils.UriHelper;

import app.binding.ActivityLogoDetailsBinding;

import java.io.File;

import app.feedback.FeedbackFragment;
import app.feedback.ResultFragment;

/**
 * Shows a finished image with share, home and store buttons, and asks for a rating once. Feedback
 * results come back through ResultFragment.Listener.
 */
public class LogoDetailsActivity extends BaseActivity implements ResultFragment.Listener {
    public ActivityLogoDetailsBinding binding;
    public Uri imageUri;

    public static final String KEY_GO_HOME="key_go_home";

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.banner_details);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        // This runs after layout, when the grid's width and height are known. The listener is
        // never removed, so every layout pass builds and sets a new bitmap.
        binding.imageTransparentGrid.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateBlurredBackground());
    }

    public final void updateBlurredBackground() {
        // The radius scales with screen density. At density 2.0 it is 20 px; at 3.0 it is 30 px.
        int radius = (int) (10 * getResources().getDisplayMetrics().density);
        Bitmap blurredBitmap = BitmapUtils.createPatternBitmap(binding.imageTransparentGrid.getWidth(), binding.imageTransparentGrid.getHeight(), radius);
        binding.imageTransparentGrid.setImageBitmap(blurredBitmap);
    }

    public final void openHome() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void onShareClick(View view) {
        shareImage();
    }

    private void onDeveloperClick(View view) {
        openDeveloperPage();
    }

    public final void onHomeClick(View view) {
        showAdThenOpenHome();
    }

    private void setupClickListeners() {
        binding.btnHome.setOnClickListener(this::onHomeClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.btnMoreApp.setOnClickListener(this::onDeveloperClick);
    }

    public void openDeveloperPage() {
        // The store app's market: link is tried first. A web page for the same developer search is
        // the fallback.
        Uri uri = Uri.parse("market://search?q=pub:" + getResources().getString(R.string.developer));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles market: links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developer))));
        }
    }

    public final void shareImage() {
        // With scoped storage the incoming Uri is shared as is. Otherwise it is resolved to a file
        // and re-wrapped through FileProvider, so the receiver still gets a content Uri.
        if (AndroidVersions.isScopedStorage()) {
            shareImageUri(imageUri);
        } else {
            String filePath = UriHelper.getPath(this, imageUri);
            // If no path can be resolved, nothing is shared and the user sees no message.
            if (!filePath.equals(UriHelper.NO_PATH)) {
                File imagePath = new File(filePath);
                // The authority must equal the one the FileProvider is registered under. Otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri newUri = FileProvider.getUriForFile(this, "com.cutewallpaperstudio.thumbnail.creater.banner.maker.provider", imagePath);
                shareImageUri(newUri);
            }
        }
    }

    public final void showAdThenOpenHome() {
        AdManager.getInstance().showInterstitialAd(this, this::openHome);
    }

    public void shareImageUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // Lets the receiving app read the content Uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo));
        intent.putExtra(Intent.EXTRA_TEXT, "Photo made by\n https://play.google.com/store/apps/details?id=com.cutewallpaperstudio.thumbnail.creater.banner.maker");
        // The chooser opens only if some app accepts ACTION_SEND for image/png. Otherwise the tap
        // does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }
    }

    /**
     * Same share as shareImageUri, but starting from a path. A missing file returns without any
     * intent.
     */
    public void shareImageFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.cutewallpaperstudio.thumbnail.creater.banner.maker.provider", file));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.a_photo));
        intent.putExtra(Intent.EXTRA_TEXT, "Photo made by\n https://play.google.com/store/apps/details?id=com.cutewallpaperstudio.thumbnail.creater.banner.maker");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }
    }

    public final void showFeedbackFragment() {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        FeedbackFragment feedbackFragment = FeedbackFragment.Companion.newInstance("com.cutewallpaperstudio.thumbnail.creater.banner.maker");
        transaction.replace(R.id.flFeedback, feedbackFragment);
        transaction.commit();
        binding.flFeedback.setVisibility(View.VISIBLE);
    }

    public final void hideFeedbackFragment() {
        // Clearing the text and painting it white hides the rating question. The native view takes
        // over the space.
        binding.tvRateQuestion.setText("");
        binding.tvRateQuestion.setBackgroundColor(Color.WHITE);
        binding.flFeedback.setVisibility(View.GONE);
        binding.nativeView.setVisibility(View.VISIBLE);
    }

    public final void openAppPage(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogoDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        loadImage();
        // The prompt appears on every open until onFeedbackFinished stores the rated flag.
        if (!AppPreferences.getInstance(this).isRated()) {
            binding.tvRateQuestion.setText(R.string.do_you_like_your_logo);
            showFeedbackFragment();
        } else {
            hideFeedbackFragment();
        }
        setupClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_home) {
            // The toolbar home item hands navigation back to the caller through the result, unlike
            // openHome, which starts MainMenuActivity itself.
            AdManager.getInstance().showInterstitialAd(this, this::returnHome);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The caller receives RESULT_OK with KEY_GO_HOME set to true.
     */
    public final void returnHome(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra(KEY_GO_HOME, true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back always waits for the interstitial callback. finish is the only way out, and
        // super.onBackPressed is not called.
        AdManager.getInstance().showInterstitialAd(this, this::finish);
    }

    public final void loadImage() {
        // The caller must pass the image under "key_image_uri". The same Uri feeds the preview and
        // sharing.
        imageUri = getIntent().getParcelableExtra("key_image_uri");
        com.bumptech.glide.Glide.with(this)
                .load(imageUri)
                .into(binding.imagePreview);
    }

    @Override
    public void onFeedbackFinished() {
        // Stored first, so the prompt stays hidden on later opens.
        AppPreferences.getInstance(this).setRated(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment feedbackFragment = getSupportFragmentManager().findFragmentById(R.id.flFeedback);
        // Removal is skipped when no fragment sits in the container. The container is hidden
        // either way.
        if (feedbackFragment != null) {
            transaction.remove(feedbackFragment);
            transaction.commit();
        }
        hideFeedbackFragment();
    }
}

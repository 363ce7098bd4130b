/*
 * Builds a poster-size picker by stacking three kinds of list into binding.lnGroup: a custom-ratio
 * dialog, a general ratio list, and one list for each size group from RatioProvider. Choosing a
 * ratio opens PosterDesignActivity with that ratio. Previewing a locked ratio stores it in
 * selectedRatio and starts ProPurchaseActivity. When that activity returns with a purchase in
 * place, the stored ratio either reopens the custom dialog or goes straight to the design screen.
 * Both system back and the toolbar home arrow show an interstitial ad first, and the activity
 * finishes when the ad's callback runs.
 */
package com.solvenor.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;

import com.lanbenix.adsmodule.AdsConfig;
import com.lanbenix.adsmodule.AdsManager;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.base.BaseRewardedActivity;
import com.solvenor.postermaker.utils.RatioProvider;
import com.xiaopo.flying.sticker.model.CustomPosterRatio;
import com.xiaopo.flying.sticker.model.PosterRatio;

import app.binding.ChoosePosterSizeActivityBinding;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

import java.util.List;

import ui.CustomRatioDialog;
import ui.RatioListDialog;

public class ChoosePosterSizeActivity extends BaseRewardedActivity {
    /**
     * Kept as a field so the purchase callback can reopen it. Each run of setupRatioList replaces
     * it with a new instance.
     */
    public CustomRatioDialog customRatioDialog;
    /**
     * Ratio that was previewed just before the purchase screen opened. It stays null until the
     * first preview.
     */
    public PosterRatio selectedRatio;


    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the Activity Result API requires. The result code is ignored and only the purchase state is
     * checked, so backing out of the purchase screen does nothing unless a purchase already
     * exists.
     */
    public final ActivityResultLauncher<Intent> purchaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (hasPurchasedProduct()) {
                        if (selectedRatio != null) {
                            // A CustomPosterRatio reopens the custom dialog instead of going
                            // straight to the design screen.
                            if (selectedRatio instanceof CustomPosterRatio) {
                                customRatioDialog.showCustomRatioDialog();
                            } else {
                                openPosterDesign(selectedRatio);
                            }
                        }
                    }
                }
            });

    public ChoosePosterSizeActivityBinding binding;
    @Override
    public View createContentView() {
        binding = ChoosePosterSizeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBillingConnected() {
        // Copies the purchase state into the ads config once billing is available.
        AdsConfig.isPremium = hasPurchasedProduct();
    }

    public final void openPosterDesign(PosterRatio ratio) {
        Intent intent = new Intent(this, PosterDesignActivity.class);
        // putExtra only accepts a Parcelable or Serializable object here, so PosterRatio must be
        // one of them.
        intent.putExtra("poster_ratio", ratio);
        startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    private void setupRatioList() {
        // Clears the earlier lists so that a rebuild triggered by the dismiss listener does not
        // stack duplicate groups.
        binding.lnGroup.removeAllViews();
        customRatioDialog = new CustomRatioDialog(this, R.string.custom_ratio, false);
        customRatioDialog.setListener(new RatioListDialog.RatioSelectListener() {
            @Override
            public void onPreview(PosterRatio ratio) {
                selectedRatio = ratio;
                launchProPurchase();
            }

            @Override
            public void onSelect(PosterRatio ratio) {
                openPosterDesign(ratio);
            }
        });
        // Dismissing the custom dialog rebuilds the whole list, which creates a fresh
        // CustomRatioDialog as well.
        customRatioDialog.setCustomRatioDialogDismissListener(()->{
            setupRatioList();
        });
        binding.lnGroup.addView(customRatioDialog);

        // The general ratio list has an empty onPreview, so previewing in it never opens the
        // purchase screen.
        RatioListDialog ratioListDialog = new RatioListDialog(this, R.string.ratio, RatioProvider.getInstance().getRatios(), false);
        ratioListDialog.setListener(new RatioListDialog.RatioSelectListener() {
            @Override
            public void onPreview(PosterRatio ratio) {
            }

            @Override
            public void onSelect(PosterRatio ratio) {
                openPosterDesign(ratio);
            }
        });
        binding.lnGroup.addView(ratioListDialog);

        // The three collections are indexed in parallel. For example, i=0 pairs allSizeArrays[0]
        // with sizeNameResIds[0] and sizeTitles[0]. The size_title array therefore needs at least
        // as many entries as allSizeArrays, or the lookup throws ArrayIndexOutOfBoundsException.
        String[] sizeTitles = getResources().getStringArray(R.array.size_title);
        for (int i = 0; i < RatioProvider.allSizeArrays.size(); i++) {
            int[][] source = RatioProvider.allSizeArrays.get(i);
            int namesResId = RatioProvider.sizeNameResIds.get(i);
            List<PosterRatio> ratios = RatioProvider.getInstance().createSizes(this, source, namesResId);
            RatioListDialog sizeListDialog = new RatioListDialog(this, sizeTitles[i], ratios, false);
            sizeListDialog.setListener(new RatioListDialog.RatioSelectListener() {
                @Override
                public void onPreview(PosterRatio ratio) {
                    selectedRatio = ratio;
                    launchProPurchase();
                }

                @Override
                public void onSelect(PosterRatio ratio) {
                    openPosterDesign(ratio);
                }
            });
            binding.lnGroup.addView(sizeListDialog);
        }
    }

    private void launchProPurchase() {
        Intent intent = new Intent(this, ProPurchaseActivity.class);
        // The result arrives in purchaseLauncher's callback.
        purchaseLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupRatioList();
        // The callback is enabled from the start, so it handles every back press instead of the
        // default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.getInstance().showInterstitial(ChoosePosterSizeActivity.this,()->{
                    finishActivity();
                });
            }

            public final void finishActivity() {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            // Sends the home arrow through the dispatcher so it shows the same interstitial as
            // system back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

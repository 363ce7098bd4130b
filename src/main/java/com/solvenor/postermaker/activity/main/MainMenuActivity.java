/*
 * Runs the app's home screen: it builds a drawer-and-toolbar layout, places a home fragment,
 * applies remote config values that tune ad timing and template choice, syncs banner data behind a
 * progress dialog, and offers a yearly discount. Purchase state comes from the billing base class:
 * onBillingConnected, the pro-screen result and the discount purchase listener each hide the
 * banner and pro entry points when hasPurchasedProduct reports true. Actions that open stored
 * designs or templates share one permission step: the caller stores a PermissionCallback, requests
 * permission, and onRequestPermissionsResult later runs that stored callback. binding comes from
 * createContentView and homeFragment from onCreate, so most methods depend on both having run.
 */
package com.solvenor.postermaker.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.lanbenix.adsmodule.AdsConfig;
import com.lanbenix.adsmodule.AdsManager;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.solvenor.postermaker.ChoosePosterSizeActivity;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.activity.PrivacyActivity;
import com.solvenor.postermaker.activity.SettingActivity;
import com.solvenor.postermaker.activity.TemplateActivity;
import com.solvenor.postermaker.activity.TestBillingActivity;
import com.solvenor.postermaker.activity.iap.MyBaseBillingActivity;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.mydesign.MyDesignActivity;
import com.solvenor.postermaker.mydesign.MyDesignImageActivity;
import com.solvenor.postermaker.utils.AndroidVersions;
import com.solvenor.postermaker.utils.AppPreferences;
import com.solvenor.postermaker.utils.BannerDataSync;
import com.solvenor.postermaker.utils.ProDiscountDialogKt;
import com.solvenor.postermaker.utils.TemplateRepository;

import discount.DiscountDialog;
import banner.BannerAdView;
import billing.PurchaseFlow;
import app.binding.MainMenuBinding;
import dialog.ConfirmDialog;
import factory.HomeFragmentFactory;
import home.HomeFragment;
import kotlin.Unit;
import prefs.PurchasePrefs;
import promo.sale.SaleSchedule;

import java.util.List;

public class MainMenuActivity extends MyBaseBillingActivity {

    /**
     * The first two codes tag design-screen launches, though only REQUEST_MY_DESIGN gets result
     * handling in onActivityResult. The last two tag permission requests and choose the branch in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_MY_DESIGN = 0;
    public static final int REQUEST_MY_DESIGN_IMAGE = 1;
    public static final int REQUEST_PERMISSION_STORAGE = 2;
    public static final int REQUEST_PERMISSION_INTERNET = 3;

    /**
     * Holds one pending callback at a time. Each new request overwrites it, so a result is
     * delivered to whichever action asked last.
     */
    public PermissionCallback permissionCallback;
    public MainMenuBinding binding;
    public HomeFragment homeFragment;
    public BannerAdView bannerAdView;
    /**
     * True between onStart and onStop. onBackPressed reads it to choose between the exit
     * confirmation and a plain finish.
     */
    public boolean isStarted = false;

    public static final String CLASS_NAME = MainMenuActivity.class.getName();
    public DiscountDialog discountDialog;
    public final ActivityResultLauncher<Intent> purchaseLauncher;

    /**
     * Registration happens at construction because the AndroidX Activity Result API requires it
     * before the activity reaches STARTED. Registering later throws.
     */
    public MainMenuActivity() {
        purchaseLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onProActivityResult);
    }

    /**
     * On RESULT_OK from the pro screen, premium UI is hidden only if the billing check now reports
     * a purchase. Any other result code, including backing out, reopens the yearly discount offer.
     */
    private void onProActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (hasPurchasedProduct()) {
                findViewById(R.id.banner).setVisibility(View.GONE);
                binding.imgGetPro.setVisibility(View.GONE);
                binding.navView.getMenu().findItem(R.id.itemGetPro).setVisible(false);
                removeBannerViews();
            }
        } else {
            showDiscountOffer();
        }
    }

    /**
     * Passed as the interstitial's completion action, so nothing further happens when the ad
     * closes.
     */
    public static void onAdClosed() {
    }


    private void onTestBillingClicked(View v) {
        openTestBilling();
    }

    /**
     * Assigned in initRemoteConfig and read back in onRemoteConfigFetched.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Starts the purchase flow for the given product. A null product makes this do nothing, and
     * the user gets no feedback.
     */
    private void setupBillingListener(ProductDetails billingFlow) {
        if (billingFlow != null) {
            launchPurchaseFlow(billingFlow, new BillingActivityLifeCycle.PurchaseListener() {
                @Override
                public void onPurchaseResult(@NonNull BillingResult billingResult, List<? extends Purchase> purchases) {
                    // Premium is decided by asking hasPurchasedProduct again rather than reading
                    // billingResult or purchases. When it reports true, the global ad flag, the
                    // stored preference, the options menu, the discount dialog and the banner are
                    // updated in that order.
                    if (hasPurchasedProduct()) {
                        AdsConfig.isPremium = true;
                        PurchasePrefs.setPurchased(MainMenuActivity.this, true);
                        invalidateOptionsMenu();
                        dismissDiscountDialogSafely();

                        removeBannerViews();
                        // The null check lets this step run even when the layout has no banner
                        // view.
                        if (findViewById(R.id.banner) != null) {
                            findViewById(R.id.banner).setVisibility(View.GONE);
                        }
                        Toast.makeText(MainMenuActivity.this, R.string.you_are_premium_now, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPurchaseFinished() {}
            });
        }
    }

    private void setupClickListeners() {
        binding.btnResetPurchase.setOnClickListener(this::onTestBillingClicked);
        binding.imgGetPro.setOnClickListener(this::onProClicked);
        binding.imgSetting.setOnClickListener(this::onSettingsClicked);
    }

    /**
     * Skipped while the activity is finishing or destroyed.
     */
    private void dismissDiscountDialogSafely() {
        // The offer is dismissed only when setDiscountDialog has supplied one that is showing.
        // Otherwise this does nothing.
        if (isFinishing() || isDestroyed()) return;

        if (discountDialog != null) {
            if (discountDialog.isShowing()) {
                discountDialog.dismiss();
            }
        }
    }

    @Override
    public void onBillingConnected() {
        // Both the global ad flag and the stored preference are overwritten with the current
        // answer. A purchase that is no longer reported therefore turns premium off here as well.
        AdsConfig.isPremium = hasPurchasedProduct();
        PurchasePrefs.setPurchased(this, hasPurchasedProduct());
        if (hasPurchasedProduct()) {
            findViewById(R.id.banner).setVisibility(View.GONE);
            binding.imgGetPro.setVisibility(View.GONE);
            binding.navView.getMenu().findItem(R.id.itemGetPro).setVisible(false);
            dismissDiscountDialogSafely();
            removeBannerViews();
        }
        // updateHomeFragmentPremium and setWeeklyTrialDays dereference homeFragment, which is
        // assigned only in onCreate.
        updateHomeFragmentPremium();
        // The billing base class looks up the trial length for this product id, and the value is
        // handed to the home fragment.
        int weeklyTrialDays = getFreeTrialDaysById("premium_weekly_14");
        homeFragment.setWeeklyTrialDays(weeklyTrialDays);
    }

    /**
     * This method, setDiscountDialog and reopenDiscountOffer return Unit so they can be passed as
     * Kotlin function references to showYearlyDiscountDialog and BannerAdView.
     */
    public final Unit showAdAndContinue() {
        AdsManager.getInstance().showInterstitialAd(this, MainMenuActivity::onAdClosed);
        return Unit.INSTANCE;
    }

    /**
     * Receives the dialog that the discount helper creates, so a later successful purchase can
     * close it.
     */
    public final Unit setDiscountDialog(DiscountDialog discountDialog) {
        this.discountDialog = discountDialog;
        return Unit.INSTANCE;
    }

    public final Unit reopenDiscountOffer() {
        showDiscountOffer();
        return Unit.INSTANCE;
    }

    /**
     * Passed to BannerDataSync as its show-progress action. It skips showing while the activity is
     * going away, because showing a dialog on a finishing window can throw.
     */
    public final void showProgressDialog(ProgressDialog dialog) {
        if (!isDestroyed() && !isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Fetched values are activated only on success. On failure the reads below still run and
     * return the previously activated values, or else the XML defaults.
     */
    public final void onRemoteConfigFetched(Task task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();
        }
        long timeShowAd = remoteConfig.getLong("poster_time_show_ads");
        long timeShowDialog = remoteConfig.getLong("poster_time_show_dialog");
        long bannerVersion = remoteConfig.getLong("banner_template_version");

        // banner_template_version is narrowed from long to int before it selects the template
        // index.
        TemplateRepository.getInstance(this).setIndex((int) bannerVersion);
        AdsManager.getInstance().setTimeShowAds(timeShowAd);
        AdsManager.getInstance().setTimeShowDialog(timeShowDialog);
    }

    /**
     * Confirming runs the inherited back handling directly. This bypasses this class's override,
     * so the confirmation dialog is not shown a second time.
     */
    public final void onExitConfirmed(View view) {
        super.onBackPressed();
    }

    public final void onProClicked(View v) {
        openProPurchase();
    }

    public final void onSettingsClicked(View v) {
        openSettings();
    }

    /**
     * The drawer closes before the item is dispatched. Unknown ids do nothing, yet returning true
     * marks every item as handled.
     */
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        binding.drawerLayout.closeDrawers();
        switch (menuItem.getItemId()) {
            case R.id.itemGetPro -> openProPurchase();
            case R.id.itemMoreApp -> openMoreApps();
            case R.id.itemShare -> AndroidVersions.shareApp(this);
            case R.id.itemPolicy -> openPrivacy();
        }
        return true;
    }

    public final void onHeaderClicked(View v) {
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Tries the store's market scheme first. If no app can handle it, startActivity throws
     * ActivityNotFoundException and the web URL is opened instead. The developer name from
     * resources goes into both URIs, and the flags launch the store in a separate task kept out of
     * history.
     */
    public void openDeveloperPage() {
        Uri uri = Uri.parse("market://search?q=pub:" + getResources().getString(R.string.developer));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developer))));
        }
    }

    /**
     * Storage permission is checked only on API 23 through 33. Below 23 permissions are granted at
     * install, and from 34 the check is skipped. Example: on API 30 without permission, the
     * callback is stored, the request is made, and onRequestPermissionsResult re-checks before
     * opening the size chooser.
     */
    public void onCreatePosterClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (hasPermissions()) {
                openChoosePosterSize();
            } else {
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openChoosePosterSize();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(MainMenuActivity.this, R.string.request_permission_explain, Toast.LENGTH_LONG).show();
                    }
                });
                requestStoragePermissions(REQUEST_PERMISSION_STORAGE);
            }
        } else {
            openChoosePosterSize();
        }
    }

    /**
     * From API 23 the INTERNET grant is checked. When it is missing, the developer page opens only
     * after a grant arrives through the stored callback. Below 23 the page opens directly.
     */
    public final void openMoreApps() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainMenuActivity.this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openDeveloperPage();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(MainMenuActivity.this, R.string.request_internet_explain, Toast.LENGTH_LONG).show();
                    }
                });
                requestInternetPermission();
            } else {
                openDeveloperPage();
            }
        } else {
            openDeveloperPage();
        }
    }

    /**
     * Uses the same API 23–33 permission gate as onCreatePosterClicked, leading to the saved
     * designs list.
     */
    public void onMyDesignClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (hasPermissions()) {
                openMyDesignsScreen();
            } else {
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openMyDesignsScreen();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(MainMenuActivity.this, R.string.request_permission_explain, Toast.LENGTH_LONG).show();
                    }
                });
                requestStoragePermissions(REQUEST_PERMISSION_STORAGE);
            }
        } else {
            openMyDesignsScreen();
        }
    }

    /**
     * Uses the same gate again, leading to the saved design images.
     */
    public void onMyDesignImageClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (hasPermissions()) {
                openMyDesignImagesScreen();
            } else {
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openMyDesignImagesScreen();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(MainMenuActivity.this, R.string.request_permission_explain, Toast.LENGTH_LONG).show();
                    }
                });
                requestStoragePermissions(REQUEST_PERMISSION_STORAGE);
            }
        } else {
            openMyDesignImagesScreen();
        }
    }

    /**
     * Uses the same gate again, leading to the template browser.
     */
    public void onTemplateClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (hasPermissions()) {
                openTemplateScreen();
            } else {
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openTemplateScreen();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(MainMenuActivity.this, R.string.request_permission_explain, Toast.LENGTH_LONG).show();
                    }
                });
                requestStoragePermissions(REQUEST_PERMISSION_STORAGE);
            }
        } else {
            openTemplateScreen();
        }
    }

    /**
     * Launched through purchaseLauncher, so the outcome reaches onProActivityResult and not
     * onActivityResult.
     */
    public void openProPurchase() {
        Intent proIntent = new Intent(this, ProPurchaseActivity.class);
        purchaseLauncher.launch(proIntent);
    }

    public final void openTestBilling() {
        startActivity(new Intent(this, TestBillingActivity.class));
    }

    public final void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public final void openPrivacy() {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    /**
     * replace swaps out whatever flContainer holds. commit schedules the change rather than
     * running it at once.
     */
    public final void showHomeFragment(HomeFragment homeFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flContainer, homeFragment);
        fragmentTransaction.commit();
    }

    public final void loadPremiumIcon() {
        Glide.with(this)
                .load(R.drawable.ic_premium)
                .into(binding.imgGetPro);
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public View createContentView() {
        // binding is created here, so every later binding access depends on this having run first.
        binding = MainMenuBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The toggle links the toolbar's navigation button to the drawer, and syncState matches its
     * indicator to the drawer's current state. The header's imgLeft view, when present, only
     * closes the drawer. The ic_menu icon is set after syncState so it replaces the toggle's
     * indicator.
     */
    public final void setupNavigationDrawer() {
        setSupportActionBar(binding.toolbar);
        binding.navView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        View headerLayout = binding.navView.getHeaderView(0);
        if (headerLayout != null) {
            View headerView = headerLayout.findViewById(R.id.imgLeft);
            if (headerView != null) {
                headerView.setOnClickListener(this::onHeaderClicked);
            }
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu);
    }

    public final void openChoosePosterSize() {
        startActivity(new Intent(this, ChoosePosterSizeActivity.class));
    }

    /**
     * Allows deletion in the list. An OK result under REQUEST_MY_DESIGN carries a folder path that
     * onActivityResult forwards.
     */
    public final void openMyDesignsScreen() {
        Intent designIntent = new Intent(this, MyDesignActivity.class);
        designIntent.putExtra("key_allow_delete", true);
        startActivityForResult(designIntent, REQUEST_MY_DESIGN);
    }

    public final void openMyDesignImagesScreen() {
        Intent designIntent = new Intent(this, MyDesignImageActivity.class);
        designIntent.putExtra("key_allow_delete", true);
        startActivityForResult(designIntent, REQUEST_MY_DESIGN_IMAGE);
    }

    public final void openTemplateScreen() {
        startActivity(new Intent(this, TemplateActivity.class));
    }

    /**
     * The premium flag is refreshed after any returning screen. Only an OK result from the designs
     * list forwards the chosen key_folder_path to the poster editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateHomeFragmentPremium();
        if (requestCode == REQUEST_MY_DESIGN) {
            if (resultCode == RESULT_OK) {
                Intent posterDesignIntent = new Intent(this, PosterDesignActivity.class);
                posterDesignIntent.putExtra("key_folder_path", data.getStringExtra("key_folder_path"));
                startActivity(posterDesignIntent);
            }
        }
    }

    /**
     * An open drawer closes first. Otherwise a started activity asks for exit confirmation, and
     * any other state finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else if (isStarted) {
            ConfirmDialog.with(this)
                    .setMessage(R.string.exit_designer_alert)
                    .setOnConfirmListener(this::onExitConfirmed)
                    .show();
        } else {
            finish();
        }
    }

    /**
     * super.onCreate comes first, and the steps after it use binding. homeFragment is created
     * before updateHomeFragmentPremium and before later billing callbacks read it. The discount
     * offer is requested on every creation.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupNavigationDrawer();

        // The reset-purchase button is hidden here, although setupClickListeners still attaches
        // its listener.
        findViewById(R.id.btnResetPurchase).setVisibility(View.GONE);

        AppPreferences.getInstance(this).setSelectedLanguage(true);
        homeFragment = HomeFragmentFactory.INSTANCE.create();
        showHomeFragment(homeFragment);
        initRemoteConfig();
        loadDataWithProgress();

        updateHomeFragmentPremium();
        loadPremiumIcon();
        setupClickListeners();
        showDiscountOffer();
        initBannerAd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The storage result re-reads hasPermissions instead of grantResults, so the outcome
        // reflects the current grant state. The internet case reads only the first entry, and an
        // empty grantResults array from an interrupted request counts as denied.
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE:
                if (hasPermissions()) {
                    if (permissionCallback != null) {
                        permissionCallback.onGranted();
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.onDenied();
                    }
                }
                break;
            case REQUEST_PERMISSION_INTERNET:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionCallback != null) {
                        permissionCallback.onGranted();
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.onDenied();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Pushes the current purchase state into the fragment. It is called on create, on billing
     * connection and after each returning activity.
     */
    public final void updateHomeFragmentPremium() {
        homeFragment.setPremium(hasPurchasedProduct());
    }

    /**
     * Shows a rationale dialog when the system reports an earlier refusal, and OK there
     * re-requests. When the permission is already granted, nothing happens and the stored callback
     * is never invoked.
     */
    @SuppressLint("NewApi")
    public final void requestInternetPermission() {
        if (ContextCompat.checkSelfPermission(MainMenuActivity.this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainMenuActivity.this,
                    Manifest.permission.INTERNET)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.request_permission)
                        .setMessage(R.string.request_internet_explain)
                        .setPositiveButton(R.string.ok, (dialog, id) -> onInternetRationaleConfirmed(dialog, id))
                        .create()
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.INTERNET}, REQUEST_PERMISSION_INTERNET);
            }
        }
    }

    public final void onInternetRationaleConfirmed(DialogInterface dialog, int id) {
        requestPermissions(new String[]{Manifest.permission.INTERNET}, REQUEST_PERMISSION_INTERNET);
    }

    /**
     * Reports the two outcomes of a permission request. Each use is an anonymous class that
     * captures the screen to open.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Gets the discounted yearly product from the PurchaseFlow singleton and starts its purchase.
     * It returns Unit so it can serve as the dialog's buy action.
     */
    public final Unit loadProPurchase() {
        ProductDetails proSaleBillingFlow = PurchaseFlow.getInstance().getProductDetails("pro_yearly_discount");
        setupBillingListener(proSaleBillingFlow);
        return Unit.INSTANCE;
    }

    /**
     * Passes the buy action, the continue action that shows an interstitial, and the dialog
     * receiver. It runs on create, when the pro screen returns without RESULT_OK, and from the
     * gift box.
     */
    public final void showDiscountOffer() {
        ProDiscountDialogKt.showYearlyDiscountDialog(
                this,
                this::loadProPurchase,
                this::showAdAndContinue,
                this::setDiscountDialog
        );
    }

    /**
     * The gift box banner is added only when the discount is allowed and the sale is active, and
     * tapping it reopens the offer. Otherwise bannerAdView stays null, which removeBannerViews
     * tolerates.
     */
    public final void initBannerAd() {
        if (ProDiscountDialogKt.canShowYearlyDiscount(this) && SaleSchedule.INSTANCE.isSaleActive(this)) {
            bannerAdView = new BannerAdView(this, binding.clGiftBox, this::reopenDiscountOffer);
            binding.clGiftBox.addView(bannerAdView);
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays until a sync callback dismisses it. Both
     * callbacks close it only while the activity is alive and the dialog is showing.
     */
    public final void loadDataWithProgress() {
        ProgressDialog dialog = new ProgressDialog(MainMenuActivity.this, android.R.style.Theme_Material_Dialog);
        dialog.setMessage(getString(R.string.downloading_data));
        dialog.setCancelable(false);

        BannerDataSync.checkDataVersionAndNotify(getApplicationContext(), () -> showProgressDialog(dialog), new BannerDataSync.BannerSyncCallback() {
            @Override
            public void onUpToDate() {
                if (!isDestroyed() && !isFinishing()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed() {
                if (!isDestroyed() && !isFinishing()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Clears the banner's child views but leaves bannerAdView attached to clGiftBox.
     */
    public final void removeBannerViews() {
        if (bannerAdView != null) {
            bannerAdView.removeAllViews();
        }
    }

    /**
     * Applies default settings, then the XML defaults. fetch(3600) accepts cached values up to
     * 3600 seconds old instead of going to the network, and the activity-scoped listener is
     * dropped when the activity stops.
     */
    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetch(3600L)
                .addOnCompleteListener(this, this::onRemoteConfigFetched);
    }
}

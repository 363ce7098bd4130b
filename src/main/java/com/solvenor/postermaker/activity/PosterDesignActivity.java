/*
 * Runs the poster editor: a sticker canvas inside the poster view, plus an expandable tool panel
 * whose fragments edit either the selected sticker or the background. onCreate lets the base class
 * inflate through createContentView, then setupTools builds and wires the tool fragments, and
 * setupStickerView configures the canvas, its corner icons and the layer list. A saved design or
 * template folder is read by loadDesignFile and filled in by a PosterLoadTask. Choosing a sticker
 * opens its fragment through openToolForSticker, which copies the sticker's values into the
 * fragment arguments. Child screens for art, text, cropping and purchases report back through
 * onActivityResult, and the bgPending flag makes the first background change force full background
 * alpha.
 */
package com.solvenor.postermaker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.lanbenix.adsmodule.AdsConfig;
import com.lanbenix.adsmodule.AdsManager;
import com.lanbenix.adsmodule.MyBannerView;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.base.BaseRewardedActivity;
import com.solvenor.postermaker.model.BGShape;
import com.solvenor.postermaker.model.Background;
import com.solvenor.postermaker.model.BillingSetupSuccessEvent;
import com.solvenor.postermaker.model.DesignFile;
import com.solvenor.postermaker.model.InfoRatio;
import com.solvenor.postermaker.model.InfoSize;
import com.solvenor.postermaker.model.LayerArt;
import com.solvenor.postermaker.model.LayerImage;
import com.solvenor.postermaker.model.LayerSticker;
import com.solvenor.postermaker.model.LayerText;
import com.solvenor.postermaker.model.PurchaseInfo;
import com.solvenor.postermaker.utils.AndroidVersions;
import com.solvenor.postermaker.utils.AppPreferences;
import com.solvenor.postermaker.utils.AssetLoader;
import com.solvenor.postermaker.utils.BitmapCache;
import com.solvenor.postermaker.utils.RxBus;
import com.solvenor.postermaker.utils.FileStore;
import com.solvenor.postermaker.utils.ProDiscountDialogKt;
import com.solvenor.postermaker.utils.TimestampHelper;
import com.solvenor.postermaker.wiget.DesignToolView;
import com.solvenor.postermaker.wiget.LayerListView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.model.PosterSize;

import billing.PurchaseFlow;
import billing.PurchaseStore;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.binding.PosterDesignBinding;

import dialog.ConfirmDialog;
import dialog.ImageSourceDialog;
import dialog.PremiumDialog;
import dialog.SaveDialog;

import discount.DiscountDialog;

import app.art.ArtStyleFragment;
import fragment.BackgroundToolFragment;
import fragment.ImageToolFragment;
import app.art.TextEditFragment;

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import kotlin.Unit;

import prefs.PurchasePrefs;

import com.xiaopo.flying.sticker.ArtSticker;
import com.xiaopo.flying.sticker.FlipIconEvent;
import com.xiaopo.flying.sticker.ImageSticker;
import com.xiaopo.flying.sticker.PosterBackground;
import com.xiaopo.flying.sticker.RemoveIconEvent;
import com.xiaopo.flying.sticker.RotateIconEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIcon;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import app.poster.loader.PosterLoadTask;
import app.poster.loader.SaveDesignTask;
import app.poster.loader.SaveImageTask;

import tool.ToolModel;

import base.BaseFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements the callbacks of the design tool bar, the background and image tool fragments and the
 * color picker, so those views call straight into this activity. The sticker fragments are wired
 * instead with anonymous listeners in setupTools.
 */
public class PosterDesignActivity extends BaseRewardedActivity
        implements DesignToolView.DesignToolViewListener,
        BackgroundToolFragment.BackgroundToolListener,
        ColorPickerDialogListener,
        ImageToolFragment.ImageToolListener {

    /**
     * Threshold on PosterRatio.getRatio(). A value above 1.0 counts as landscape, both for the
     * requested screen orientation and for the "landscape" extra (1 or 0) sent to child
     * activities. Exactly 1.0 counts as portrait.
     */
    public static final float LANDSCAPE_RATIO = 1.0f;
    public static final String ACTIVITY_CLASS_NAME
            = PosterDesignActivity.class.getName();

    /**
     * Request codes for startActivityForResult, handled in onActivityResult. REQUEST_NEW_TEXT and
     * REQUEST_EDIT_TEXT both open TextInputActivity; the edit code applies the result to
     * pendingSticker instead of creating a new sticker.
     */
    public static final int REQUEST_ART = 1;
    public static final int REQUEST_NEW_TEXT = 2;
    public static final int REQUEST_EDIT_TEXT = 3;
    public static final int REQUEST_CROP = 4;
    /**
     * Used when the premium save item opens the pro purchase screen. On RESULT_OK with a purchase
     * present it turns premium on; any other outcome shows the yearly discount dialog.
     */
    public static final int REQUEST_PERMISSION_OR_PREMIUM = 1001;
    /**
     * Set from the intent extra in setupTools, or rebuilt from the design file in loadDesignFile.
     * It decides both orientation and the landscape flag.
     */
    private PosterRatio posterRatio;
    private PosterDesignBinding binding;
    /**
     * Taken from binding.posterView in setupStickerView. It stays null during setupTools, so the
     * listeners built there may only reach it when they are invoked later.
     */
    private StickerView stickerView;
    /**
     * Scratch constraint set that applyToolLayout re-clones from the live layout on every call, so
     * it never keeps stale constraints between calls.
     */
    private ConstraintSet constraintSet;
    /**
     * Each tool fragment is created once in setupTools and reused. Its arguments are overwritten
     * every time it is opened for a sticker or for the background.
     */
    private BackgroundToolFragment bgToolFragment;
    private ArtStyleFragment artToolFragment;
    private TextEditFragment textToolFragment;
    private ImageToolFragment imageToolFragment;
    /**
     * Non-null only after showPremiumDialog has run. onBillingConnected checks it to decide
     * whether product details must be fetched.
     */
    private PremiumDialog premiumDialog;
    /**
     * Stored through the setDiscountDialog callback so that a successful purchase can close it.
     */
    private DiscountDialog discountDialog;
    /**
     * Starts true, so new designs and reopened saved designs show the plain save item. A template
     * opened with KEY_TEMPLATE_FREE false sets it false, and onPrepareOptionsMenu then shows the
     * premium save item unless a purchase exists.
     */
    private boolean isFreeTemplate = true;
    /**
     * Only set when a design or template folder is opened. onPause forwards the pause to it while
     * it is still loading.
     */
    private PosterLoadTask loadTask;

    /**
     * Palette from resources. onColorLevelChanged maps a 0–100 slider position onto its indices.
     */
    private int[] lineColors;
    /**
     * The text sticker whose text is being edited in TextInputActivity. The REQUEST_EDIT_TEXT
     * result is written back into it.
     */
    private Sticker pendingSticker;
    /**
     * Set true in onCreate and cleared when a design loads. While it is true, the first background
     * change (color, gradient, image, texture, pattern or shape) also sets the background alpha to
     * 255. setBgAlpha clears it without forcing 255.
     */
    private boolean bgPending;
    /**
     * Registered in a field initializer so that registration happens while the activity is being
     * constructed, which is before it starts, as the Activity Result API requires. When the pro
     * screen returns, the text fragment refreshes its premium state only if a purchase now exists;
     * the result code itself is ignored.
     */
    private final ActivityResultLauncher<Intent> proPurchaseLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (hasPurchasedProduct() && textToolFragment != null) {
                    textToolFragment.refreshPremiumState();
                }
            });

    /**
     * Builds a new 200 ms fade with accelerate-decelerate easing for each panel open or close in
     * applyToolLayout.
     */
    private static Transition createTransition() {
        androidx.transition.Fade transition = new androidx.transition.Fade();
        transition.setDuration(200);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        return transition;
    }

    /**
     * Called by the base class while super.onCreate runs. binding must be assigned here, because
     * onCreate uses it immediately afterwards.
     */
    @Override
    public View createContentView() {
        binding = PosterDesignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Expects the launching intent to carry extras, because bundle.containsKey is called on them
     * directly. It sets the orientation from the poster ratio, creates the four tool fragments,
     * and attaches listeners that act on whatever sticker is currently selected.
     */
    private void setupTools() {
        Bundle bundle = getIntent().getExtras();
        AppPreferences pref = AppPreferences.getInstance(getApplicationContext());

        // For example, a ratio of 1.5 with the always-portrait preference off gives sensor
        // landscape and enables BitmapCache. Any ratio of 1.0 or less, or the preference on, gives
        // sensor portrait and disables the cache.
        if (bundle.containsKey(POSTER_RATIO_EXTRA)) {
            posterRatio = (PosterRatio) bundle.getSerializable(POSTER_RATIO_EXTRA);
            if (posterRatio.getRatio() > LANDSCAPE_RATIO && !pref.isAlwaysPortrait()) {
                BitmapCache.getInstance().setEnabled(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                BitmapCache.getInstance().setEnabled(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }

        constraintSet = new ConstraintSet();
        bgToolFragment = BackgroundToolFragment.newInstance();
        artToolFragment = ArtStyleFragment.newInstance();
        textToolFragment = TextEditFragment.newInstance();
        imageToolFragment = ImageToolFragment.newInstance();

        lineColors = getResources().getIntArray(R.array.lineColorArray);

        // Nudge buttons move the selected sticker by one pixel per call: x grows to the right, y
        // grows downward. With nothing selected, every handler returns without drawing.
        artToolFragment.setRotationActionListener(new ArtStyleFragment.RotationActionListener() {
            @Override
            public void onMoveDown() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                // The translation is applied after the sticker's existing matrix and then stored
                // back, so the offset is in canvas pixels whatever the sticker's scale or
                // rotation.
                Matrix matrix = s.getMatrix();
                matrix.postTranslate(0,1);
                s.setMatrix(matrix);
                stickerView.invalidate();

            }

            @Override
            public void onMoveLeft() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                Matrix matrix = s.getMatrix();
                matrix.postTranslate(-1,0);
                s.setMatrix(matrix);
                stickerView.invalidate();
            }

            @Override
            public void onDuplicate() {
                Sticker s = stickerView.getCurrentSticker();
                if (s instanceof ArtSticker) {
                    try {
                        ArtSticker cloneSticker = ((ArtSticker) s).clone();
                        stickerView.addDuplicateSticker(cloneSticker);
                        openToolForSticker(cloneSticker);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }


                } else if (s instanceof ImageSticker) {
                    try {
                        ImageSticker cloneSticker = ((ImageSticker) s).clone();
                        stickerView.addDuplicateSticker(cloneSticker);
                        openToolForSticker(cloneSticker);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMoveRight() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }
                Matrix matrix = s.getMatrix();
                matrix.postTranslate(1,0);
                s.setMatrix(matrix);
                stickerView.invalidate();
            }

            @Override
            public void onMoveUp() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }
                Matrix matrix = s.getMatrix();
                matrix.postTranslate(0,-1);
                s.setMatrix(matrix);
                stickerView.invalidate();
            }
        });
        // Color edits for art and image stickers. Art stickers tint their drawable directly, while
        // image stickers only store the color and flags.
        artToolFragment.setColorEditorListener(new ArtStyleFragment.ColorEditorListener() {
            @Override
            public Sticker getCurrentSticker() {
                return stickerView.getCurrentSticker();
            }

            @Override
            public void onStickerSelected(Sticker sticker) {
                stickerView.setSelectSticker(sticker);
                stickerView.invalidate();
            }

            @Override
            public Bitmap getCanvasBitmap() {
                return stickerView.createBitmap();
            }

            @Override
            public void onAlphaChanged(int alpha) {
                Sticker s = stickerView.getCurrentSticker();
                if (s == null) {
                    return;
                }

                s.setAlpha(alpha);
                stickerView.invalidate();
            }

            // Art stickers get both their own alpha and their drawable alpha reset to 255 and lose
            // the color filter. Image stickers only drop both color modes and have their color set
            // to 0, so their alpha is left as it was.
            @Override
            public void onColorCleared() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }
                if (s instanceof ArtSticker) {
                    ArtSticker artS = ((ArtSticker) s);

                    artS.setColorEnabled(false);
                    artS.setColorLevelEnabled(false);
                    artS.setAlpha(255);
                    artS.getDrawable().setAlpha(255);
                    artS.getDrawable().setColorFilter(null);
                    stickerView.invalidate();
                } else if (s instanceof ImageSticker) {
                    ImageSticker imageS = ((ImageSticker) s);

                    imageS.setColorLevelEnabled(false);
                    imageS.setColorEnabled(false);
                    imageS.setColor(0);
                    stickerView.invalidate();
                }
            }

            // A flat color turns off color-level mode; the two modes are kept mutually exclusive
            // on the sticker.
            @Override
            public void onColorChanged(int color) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof ArtSticker) {
                    ArtSticker artS = ((ArtSticker) s);

                    // SRC_ATOP paints the color over the drawable's opaque pixels only, so the
                    // shape keeps its outline.
                    artS.setColorLevelEnabled(false);
                    artS.setColorEnabled(true);
                    artS.setColor(color);
                    artS.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                } else if (s instanceof ImageSticker) {
                    ImageSticker imageS = ((ImageSticker) s);

                    imageS.setColorLevelEnabled(false);
                    imageS.setColorEnabled(true);
                    imageS.setColor(color);
                }

                stickerView.invalidate();

            }

            // Expects position in 0..100. The index is position/100 × (lineColors.length − 1),
            // truncated: with 11 palette colors, position 50 gives 5, position 99 gives 9, and
            // only 100 reaches the last color, 10.
            @Override
            public void onColorLevelChanged(int position) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof ArtSticker) {
                    ArtSticker artS = ((ArtSticker) s);
                    artS.setColorLevelEnabled(true);
                    artS.setColorEnabled(false);
                    int currentIndex = (int) (position * 1.00f / 100 * (lineColors.length - 1));
                    artS.setColorLevel(lineColors[currentIndex]);
                    // MULTIPLY blends the level color with the drawable's own shading, unlike the
                    // flat SRC_ATOP tint used for a single color.
                    s.getDrawable().setColorFilter(lineColors[currentIndex], PorterDuff.Mode.MULTIPLY);
                } else if (s instanceof ImageSticker) {
                    ImageSticker imageS = ((ImageSticker) s);
                    imageS.setColorLevelEnabled(true);
                    imageS.setColorEnabled(false);
                    int currentIndex = (int) (position * 1.00f / 100 * (lineColors.length - 1));
                    imageS.setColorLevel(lineColors[currentIndex]);
                }

                stickerView.invalidate();

            }
        });

        // Applies the fragment's rotation sliders to any selected sticker type, not only to art.
        artToolFragment.setRotationListener(new ArtStyleFragment.RotationListener() {

            @Override
            public void onRotateZ(float degree) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                s.setRotationZ(degree);
                stickerView.invalidate();

            }

            @Override
            public void onRotateX(float degree) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                s.setRotationX(degree);
                stickerView.invalidate();
            }

            @Override
            public void onRotateY(float degree) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                s.setRotationY(degree);
                stickerView.invalidate();
            }
        });

        // Lets the text fragment read and select the current sticker and take a canvas snapshot.
        // onProRequested goes through proPurchaseLauncher, whose result refreshes the fragment's
        // premium state.
        textToolFragment.setToolListener(new TextEditFragment.ToolListener() {
            @Override
            public Sticker getCurrentSticker() {
                return stickerView.getCurrentSticker();
            }

            @Override
            public void onStickerSelected(Sticker sticker) {
                stickerView.setSelectSticker(sticker);
                stickerView.invalidate();
            }

            @Override
            public Bitmap getCanvasBitmap() {
                return stickerView.createBitmap();
            }

            @Override
            public void onProRequested() {
                openProPurchase();
            }
        });

        // Same one-pixel nudge as the art handlers, chosen by direction.
        textToolFragment.setActionListener(new TextEditFragment.ActionListener() {
            @Override
            public void onMove(TextEditFragment.MoveDirection type) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                Matrix matrix = s.getMatrix();

                switch (type) {
                    case MOV_LEFT:
                        matrix.postTranslate(-1, 0);
                        break;
                    case MOV_RIGHT:
                        matrix.postTranslate(1, 0);
                        break;
                    case MOV_UP:
                        matrix.postTranslate(0, -1);
                        break;
                    case MOV_DOWN:
                        matrix.postTranslate(0, 1);
                        break;
                }

                s.setMatrix(matrix);
                stickerView.invalidate();
            }

            // resizeText follows each text property change so that the sticker's layout and bounds
            // are recomputed before redrawing.
            @Override
            public void onAlignChanged(Layout.Alignment alignment) {

                Sticker s = stickerView.getCurrentSticker();
                if (s == null) {
                    return;
                }
                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setTextAlign(alignment);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }

            // Duplicates only TextSticker. The clone's typeface is reloaded from assets by its
            // stored font name when that name is non-empty. Unlike the art duplicate, no tool is
            // reopened for the copy.
            @Override
            public void onDuplicate() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    try {
                        TextSticker cloneS = textS.clone();
                        if (!cloneS.getFontName().isEmpty()) {
                            cloneS.setTypeface(AssetLoader.getInstance(PosterDesignActivity.this).loadTypeface(cloneS.getFontName()));
                        }
                        stickerView.addDuplicateSticker(cloneS);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Keeps the sticker in pendingSticker before leaving, because the edited text comes
            // back later through onActivityResult with REQUEST_EDIT_TEXT.
            @Override
            public void onEditText() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    pendingSticker = textS;
                    Intent intent = new Intent(PosterDesignActivity.this, TextInputActivity.class);
                    intent.putExtra("key_text", textS.getText());
                    startActivityForResult(intent, REQUEST_EDIT_TEXT);
                }

            }
        });

        // The font name is stored alongside the typeface, because openToolForSticker passes it as
        // key_font_name and text duplication reloads the typeface from it.
        textToolFragment.setFontListener(new TextEditFragment.FontListener() {
            @Override
            public void onFontChanged(Typeface type, int style, String name) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setTypeface(type, style);
                    textS.setFontName(name);

                    textS.resizeText();
                    stickerView.invalidate();
                }
            }

        });

        // Text alpha and color apply only to TextSticker; other selected types are ignored.
        textToolFragment.setTextColorListener(new TextEditFragment.TextColorListener() {
            @Override
            public void onAlphaChanged(int alpha) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setAlpha(alpha);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }

            @Override
            public void onColorChanged(int color) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setTextColor(color);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }
        });

        // Shadow radius and color for the selected text sticker, each followed by a resize.
        textToolFragment.setShadowListener(new TextEditFragment.ShadowListener() {
            @Override
            public void onShadowRadiusChanged(int radius) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setShadowRadius(radius);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }

            @Override
            public void onShadowColorChanged(int color) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setShadowColor(color);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }
        });

        // A background color also switches the type to COLOR. Clearing only sets the type to NONE
        // and keeps the stored color, so a later color edit can bring it back.
        textToolFragment.setBackgroundListener(new TextEditFragment.BackgroundListener() {
            @Override
            public void onColorChanged(int color) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.setBackgroundColor(color);
                    textS.setBackgroundType(TextSticker.BackgroundType.COLOR);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }

            // Changes only the background alpha, with no resize, since the text layout does not
            // depend on it.
            @Override
            public void onAlphaChanged(int bgAlpha) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    ((TextSticker) s).setBackgroundAlpha(bgAlpha);
                    stickerView.invalidate();
                }
            }

            @Override
            public void onBackgroundCleared() {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    ((TextSticker) s).setBackgroundType(TextSticker.BackgroundType.NONE);
                    stickerView.invalidate();
                }
            }

            // Loads the texture asset from bg.path and switches the background type to TEXTURE. If
            // loading fails, the stack trace is printed and the sticker keeps its previous
            // background.
            @Override
            public void onTextureSelected(Background bg) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    try {
                        Bitmap bmp = AssetLoader.getInstance(PosterDesignActivity.this).loadTextureBitmap(bg.path);
                        textS.setBackgroundTexture(Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), false));
                        textS.setBackgroundType(TextSticker.BackgroundType.TEXTURE);
                        stickerView.invalidate();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        });

        // The getters report 0 when nothing is selected, so the sliders fall back to neutral.
        textToolFragment.setRotateListener(new TextEditFragment.RotateListener() {
            @Override
            public float getRotateX() {
                if (stickerView.getCurrentSticker() == null) return 0.0f;
                return stickerView.getCurrentSticker().getRotationX();
            }

            @Override
            public float getRotateY() {
                if (stickerView.getCurrentSticker() == null) return 0.0f;
                return stickerView.getCurrentSticker().getRotationY();
            }

            @Override
            public float getRotateZ() {
                if (stickerView.getCurrentSticker() == null) return 0.0f;
                return stickerView.getCurrentSticker().getRotationZ();
            }

            // X rotation is applied only to text stickers, while the Y and Z handlers below rotate
            // any sticker and resize only when it is text.
            @Override
            public void onRotateX(float rangeValue) {
                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                if (s instanceof TextSticker) {
                    s.setRotationX(rangeValue);
                    TextSticker textS = ((TextSticker) s);
                    textS.resizeText();
                    stickerView.invalidate();
                }
            }

            @Override
            public void onRotateY(float rangeValue) {

                Sticker s = stickerView.getCurrentSticker();

                if (s == null) {
                    return;
                }

                s.setRotationY(rangeValue);
                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.resizeText();
                }
                stickerView.invalidate();
            }

            @Override
            public void onRotateZ(float rangeValue) {
                Sticker s = stickerView.getCurrentSticker();
                if (s == null) {
                    return;
                }

                s.setRotationZ(rangeValue);
                if (s instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) s);
                    textS.resizeText();
                }
                stickerView.invalidate();
            }
        });


        // Tapping the poster area outside the stickers closes the tool panel; the grid button
        // toggles the canvas grid.
        binding.posterView.setOnClickListener(this::onCloseToolClick);
        binding.imageShowGrid.setOnClickListener(this::onGridClick);
    }

    /**
     * Must run after setupTools, because it reuses the posterRatio read there. It starts the
     * canvas with a white solid-color background, unlocked stickers and constrained movement.
     */
    private void setupStickerView() {
        stickerView = binding.posterView.getStickerView();

        if (getIntent().getExtras().containsKey(POSTER_RATIO_EXTRA)) {

            binding.posterView.setPosterRatio(posterRatio);
            binding.posterView.invalidate();
        }

        binding.designToolView.setDesignToolViewListener(this);

        stickerView.setBgStyle(PosterBackground.Style.COLOR);
        stickerView.setBgColor(Color.WHITE);

        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setDispatchToChild(false);

        // Each corner icon pairs a drawable and an integer position with the library event that
        // handles a tap on it: remove, zoom, flip and rotate.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_round_close_18), 0);
        deleteIcon.setIconEvent(new RemoveIconEvent());

        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_round_scale_18), 3);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_round_flip_18), 1);
        flipIcon.setIconEvent(new FlipIconEvent());

        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_round_rotate_left_18), 2);
        rotateIcon.setIconEvent(new RotateIconEvent());

        stickerView.setIcons(Arrays.asList(scaleIcon, rotateIcon, flipIcon, deleteIcon));
        // Only add, click, empty-area and delete events act here; the remaining callbacks are
        // empty.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            // The layer list is rebuilt from the canvas's full sticker list, then marks the
            // current selection.
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                binding.layerListView.setStickers(stickerView.getStickers());
                binding.layerListView.setSelectedSticker(stickerView.getCurrentSticker());
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                openToolForSticker(sticker);
                binding.layerListView.setSelectedSticker(stickerView.getCurrentSticker());
            }

            // Touching an empty area closes the panel and resets the tool bar, and the layer list
            // mirrors whatever selection the canvas now reports.
            @Override
            public void onEmptyAreaTouched() {
                applyToolLayout(false);
                binding.designToolView.resetTools();
                binding.layerListView.setSelectedSticker(stickerView.getCurrentSticker());
            }

            @Override
            public void onStickerTouchReleased(@NonNull Sticker sticker) {

            }

            // After a delete, the list is refreshed and resetEditor clears the selection and
            // closes the panel, so no fragment stays open on the removed sticker.
            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                binding.layerListView.setStickers(stickerView.getStickers());
                binding.layerListView.setSelectedSticker(stickerView.getCurrentSticker());
                resetEditor();
            }
        });

        binding.layerListView.setListener(new LayerListView.LayerListener() {
            @Override
            public void onLockToggled(Sticker sticker) {
                sticker.setLocked(!sticker.isLocked());
                binding.layerListView.refresh();
                if (sticker.isLocked()) {
                    stickerView.clearSelection();
                    applyToolLayout(false);
                    binding.designToolView.resetTools();
                }
                stickerView.invalidate();
            }

            @Override
            public void onLayerSelected(Sticker sticker) {
                stickerView.setSelectSticker(sticker);
                stickerView.invalidate();
                binding.layerListView.setSelectedSticker(sticker);
            }

            @Override
            public void onLockAllChanged(boolean isLocked) {
                stickerView.setAllLock(isLocked);
                binding.layerListView.refresh();
                stickerView.invalidate();
            }

            // Positions come straight from the layer list and are passed unchanged to the canvas.
            @Override
            public void onLayerMoved(int fromPosition, int toPosition) {
                stickerView.moveLayer(fromPosition, toPosition);
            }
        });

        // The listener is never removed, so canvasWidth and canvasHeight are refreshed on every
        // layout pass, including after a rotation.
        ViewTreeObserver vto = stickerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this::saveCanvasSize);
    }

    /**
     * Zero until the first layout pass of the sticker view has run.
     */
    private int canvasWidth = 0, canvasHeight = 0;


    private void saveCanvasSize() {
        canvasWidth = stickerView.getWidth();
        canvasHeight = stickerView.getHeight();
    }

    private void onCloseToolClick(View v) {
        closeToolPanel();
    }

    private void onGridClick(View v) {
        toggleGrid();
    }

    /**
     * Copies the sticker's current values into the arguments of its fragment, then opens the panel
     * and highlights the matching tool. key_color_level and key_color are written only when that
     * mode is on, so their absence tells the fragment the mode is off. For any other type, or
     * null, nothing happens.
     */
    private void openToolForSticker(Sticker s) {
        if (s instanceof ArtSticker || s instanceof ImageSticker) {
            Bundle bundle = new Bundle();
            if (s instanceof ArtSticker) {
                ArtSticker artS = (ArtSticker) s;
                // Art alpha is read from the drawable, whereas image alpha is read from the
                // sticker itself.
                bundle.putInt("key_alpha", artS.getDrawable().getAlpha());
                if (artS.isColorLevelEnabled()) {
                    bundle.putInt("key_color_level", artS.getColorLevel());
                }
                if (artS.isColorEnabled()) {
                    bundle.putInt("key_color", artS.getColor());
                }
                bundle.putFloat("key_x", artS.getRotationX());
                bundle.putFloat("key_y", artS.getRotationY());
                bundle.putFloat("key_z", artS.getRotationZ());
            } else if (s instanceof ImageSticker) {
                ImageSticker artS = (ImageSticker) s;
                bundle.putInt("key_alpha", artS.getAlpha());
                if (artS.isColorLevelEnabled()) {
                    bundle.putInt("key_color_level", artS.getColorLevel());
                }
                if (artS.isColorEnabled()) {
                    bundle.putInt("key_color", artS.getColor());
                }
                bundle.putFloat("key_x", artS.getRotationX());
                bundle.putFloat("key_y", artS.getRotationY());
                bundle.putFloat("key_z", artS.getRotationZ());
            }
            artToolFragment.setArguments(bundle);

            showToolFragment(artToolFragment);
            applyToolLayout(true);
            binding.designToolView.setCurrentTool(ToolModel.Type.ART);
        } else if (s instanceof TextSticker) {
            TextSticker textS = (TextSticker) s;
            Bundle bundle = new Bundle();
            bundle.putInt("key_text_alpha", textS.getTextAlpha());
            bundle.putInt("key_text_color", textS.getTextColor());
            bundle.putInt("key_background_alpha", textS.getBackgroundAlpha());
            // Any background type other than COLOR, such as TEXTURE or NONE, is reported as
            // transparent, because the fragment's background color control only shows plain
            // colors.
            if (textS.getBackgroundType() == TextSticker.BackgroundType.COLOR) {
                bundle.putInt("key_background_color", textS.getBackgroundColor());
            } else {
                bundle.putInt("key_background_color", Color.TRANSPARENT);
            }

            bundle.putInt("key_shadow_radius", textS.getShadowRadius());
            bundle.putInt("key_shadow_color", textS.getShadowColor());

            bundle.putFloat("key_x", textS.getRotationX());
            bundle.putFloat("key_y", textS.getRotationY());
            bundle.putFloat("key_z", textS.getRotationZ());

            bundle.putString("key_font_name", textS.getFontName());
            textToolFragment.setArguments(bundle);

            showToolFragment(textToolFragment);
            applyToolLayout(true);
            binding.designToolView.setCurrentTool(ToolModel.Type.TEXT);
        }
    }

    /**
     * Closes the panel and resets the tool bar but, unlike resetEditor, keeps the current sticker
     * selected.
     */
    private void closeToolPanel() {
        applyToolLayout(false);
        binding.designToolView.resetTools();
        binding.layerListView.setSelectedSticker(stickerView.getCurrentSticker());
    }

    /**
     * The button shows the action available next: with the grid now visible it shows the grid-off
     * icon, and otherwise grid-on.
     */
    private void toggleGrid() {
        boolean gridVisible = !stickerView.isShowGrid();
        stickerView.setShowGrid(gridVisible);
        if (gridVisible) {
            binding.imageShowGrid.setImageResource(R.drawable.ic_grid_off_white_24dp);
        } else {
            binding.imageShowGrid.setImageResource(R.drawable.ic_grid_on_white_24dp);
        }
        stickerView.invalidate();
    }

    /**
     * Re-anchors frame_tools_expand against the design tool bar and fades the change. In portrait,
     * open attaches the panel's bottom to the bar's top so it sits above the bar, while closed
     * drops the bottom link and aligns its top with the bar's top. Landscape does the same with
     * END and START on the side axis.
     */
    private void applyToolLayout(boolean isOpen) {
        // Cloning from the live layout first means only the panel's own anchors change; all other
        // constraints keep their current values.
        constraintSet.clone(binding.main);
        int orientation = getResources().getConfiguration().orientation;
        if (isOpen) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                constraintSet.clear(binding.frameToolsExpand.getId(), ConstraintSet.TOP);
                constraintSet.connect(binding.frameToolsExpand.getId(), ConstraintSet.BOTTOM, binding.designToolView.getId(), ConstraintSet.TOP);
            } else {
                constraintSet.clear(binding.frameToolsExpand.getId(), ConstraintSet.START);
                constraintSet.connect(binding.frameToolsExpand.getId(), ConstraintSet.END, binding.designToolView.getId(), ConstraintSet.START);
            }
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                constraintSet.clear(binding.frameToolsExpand.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(binding.frameToolsExpand.getId(), ConstraintSet.TOP, binding.designToolView.getId(), ConstraintSet.TOP);
            } else {
                constraintSet.clear(binding.frameToolsExpand.getId(), ConstraintSet.END);
                constraintSet.connect(binding.frameToolsExpand.getId(), ConstraintSet.START, binding.designToolView.getId(), ConstraintSet.START);
            }
        }
        Transition transition = createTransition();
        // beginDelayedTransition must come before applyTo, so the transition can record the old
        // layout and animate to the new one.
        TransitionManager.beginDelayedTransition(binding.main, transition);
        constraintSet.applyTo(binding.main);
    }

    @Override
    public void showBgToolFragment() {
        showToolFragment(imageToolFragment);
        applyToolLayout(true);
    }

    /**
     * Fills the background fragment's arguments from the canvas, including the ratio weights of
     * the poster, and opens it. The texture scale is included only when the background style is
     * TEXTURE.
     */
    @Override
    public void saveToolState() {
        Bundle bundle = new Bundle();
        bundle.putInt("key_bg_alpha", stickerView.getBgAlpha());
        bundle.putString("key_bg_style", stickerView.getBgStyle().name());
        bundle.putInt("key_ratio_x", binding.posterView.getPosterRatio().getWidthWeigth());
        bundle.putInt("key_ratio_y", binding.posterView.getPosterRatio().getHeightWeigth());

        if (stickerView.getBgStyle().equals(PosterBackground.Style.TEXTURE)) {
            bundle.putDouble("key_txt_scale", stickerView.getTextureScale());
        }
        bgToolFragment.setArguments(bundle);

        showToolFragment(bgToolFragment);
        applyToolLayout(true);
    }

    /**
     * An already active fragment is refreshed first so that it reads its new arguments. The
     * fragment is then placed into frame_tools_expand and the transaction is added to the back
     * stack.
     */
    private void showToolFragment(BaseFragment fragment) {
        if (fragment.isActive()) {
            fragment.refresh();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_tools_expand, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void setBgEffectAlpha(int alpha) {
        stickerView.setBackgroudEffectAlpha(alpha);
        stickerView.invalidate();
    }

    @Override
    public void hideBgEffect() {
        stickerView.setUsingEffect(false);
        stickerView.invalidate();
    }

    /**
     * The effect flag is turned on before the bitmap loads. If loading throws, the flag stays on
     * with whatever effect bitmap the canvas already had.
     */
    @Override
    public void applyBgEffect(Background bg) {
        stickerView.setUsingEffect(true);
        try {
            stickerView.setBackgroundEffect(AssetLoader.getInstance(PosterDesignActivity.this).loadEffectBitmap(bg.path));
            stickerView.invalidate();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first background change after a new design forces alpha 255 and refreshes the background
     * fragment so its alpha control matches.
     */
    @Override
    public void applyBgShape(BGShape bg) {
        if (bgPending) {
            bgPending = false;
            stickerView.setBgAlpha(255);
            refreshBgToolFragment();
        }
        stickerView.setBgShape(bg.getShape());
        stickerView.invalidate();
    }

    @Override
    public int getBgEndColor() {
        return stickerView.getBgEndColor();
    }

    @Override
    public int getBgStartColor() {
        return stickerView.getBgStartColor();
    }

    /**
     * Integer.toHexString drops leading zeros: opaque white 0xFFFFFFFF becomes "#ffffffff", but a
     * fully transparent color 0 becomes "#0".
     */
    @Override
    public String getBgColorHex() {
        return "#" + Integer.toHexString(stickerView.getBgColor());
    }

    @Override
    public int getBgGradientStyle() {
        return stickerView.getBgGradientStyle();
    }

    @Override
    public PosterBackground.GradientDirection getBgGradientDirection() {
        return stickerView.getBgGradientDirection();
    }

    @Override
    public float getGradientRadiusPercent() {
        return stickerView.getGradientRadiusPercent();
    }

    /**
     * Closes any open tool first, so the picker does not appear over a panel that still targets
     * the old selection.
     */
    @Override
    public void showImageSourceDialog() {
        if (binding.designToolView.getCurrentTool() != ToolModel.Type.NONE) {
            resetEditor();
        }

        ImageSourceDialog.with(this)
                .setTitle(R.string.please_choose_image_source)
                .setOnCameraClick(this::onCameraClick)
                .setOnGalleryClick(this::onGalleryClick)
                .setOnDismissListener(this::onImagePickerDismissed)
                .show();
    }

    /**
     * Before runtime permissions are needed, or once CAMERA is granted, the picker opens at once.
     * Otherwise a rationale is shown first when Android asks for one, and a plain request is made
     * when it does not. Request results arrive in onRequestPermissionsResult.
     */
    private void onCameraClick(View v) {
        if (!AndroidVersions.needsRuntimePermissions()) {
            openImagePicker(true);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openImagePicker(true);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            AndroidVersions.showPermissionRationale(PosterDesignActivity.this, this::requestCameraPermission);
        } else {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void requestCameraPermission() {
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    private void onGalleryClick(View v) {
        openImagePicker(false);
    }


    /**
     * Dismissing the source dialog, whether or not a source was chosen, clears the tool bar's
     * current tool.
     */
    private void onImagePickerDismissed(DialogInterface dialog) {
        binding.designToolView.setCurrentTool(ToolModel.Type.NONE);
    }
    public static final int REQUEST_CAMERA_PERMISSION = 1001;

    /**
     * The landscape extra is 1 when the poster ratio is above LANDSCAPE_RATIO, otherwise 0. The
     * chosen art path comes back under REQUEST_ART.
     */
    @Override
    public void openArtGallery() {
        Intent intent = new Intent(PosterDesignActivity.this,
                ArtGalleryActivity.class);
        intent.putExtra("landscape",
                binding.posterView.getPosterRatio().getRatio() > LANDSCAPE_RATIO ? 1 : 0);
        startActivityForResult(intent, REQUEST_ART);
    }

    /**
     * A new text returns under REQUEST_NEW_TEXT, and onActivityResult turns it into a centered
     * TextSticker.
     */
    @Override
    public void openTextInput() {
        Intent intent = new Intent(PosterDesignActivity.this,
                TextInputActivity.class);
        intent.putExtra("landscape",
                binding.posterView.getPosterRatio().getRatio() > LANDSCAPE_RATIO ? 1 : 0);
        startActivityForResult(intent, REQUEST_NEW_TEXT);
    }

    /**
     * Loads the picked image as a bitmap with Glide. All work happens in onResourceReady; a failed
     * load returns false and leaves the background untouched.
     */
    @Override
    public void loadBgImage(Uri uri) {
        Glide
                .with(this)
                .asBitmap()
                .load(uri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object m,
                                                Target<Bitmap> target,
                                                boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bmp, Object m,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource, boolean b) {

                        // Same first-change rule as the other background setters: pending alpha is
                        // forced to 255 before the image becomes the background material.
                        if (bgPending) {
                            bgPending = false;
                            stickerView.setBgAlpha(255);
                        }
                        stickerView.setBgStyle(PosterBackground.Style.IMAGE);
                        stickerView.setBgMaterial(bmp);
                        stickerView.invalidate();
                        refreshBgToolFragment();
                        return false;
                    }
                }).submit();
    }

    /**
     * Opens the image picker that returns a cropped image.
     *
     * @param fromCamera {@code true} to take the picture with the camera,
     *                   {@code false} to pick it from the gallery.
     */
    private void openImagePicker(boolean fromCamera) {
        Intent intent = new Intent(PosterDesignActivity.this, ArtImagePickerActivity.class);
        intent.putExtra(PICK_METHOD_EXTRA, fromCamera ? 1 : 0);
        // Orientation hint for the picker, with the same threshold as elsewhere. The cropped
        // bitmap returns through BitmapCache under REQUEST_CROP.
        intent.putExtra("landscape",
                binding.posterView.getPosterRatio().getRatio() > LANDSCAPE_RATIO ? 1 : 0);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Intent keys and pick-method values shared with the screens that start or are started by this
     * activity.
     */
    public static final String POSTER_RATIO_EXTRA = "poster_ratio";
    public static final String PICK_METHOD_EXTRA = "pick_method";
    public static final int PICK_METHOD_NONE = 0;
    public static final int PICK_METHOD_CAMERA = 1;
    public static final int PICK_METHOD_GALLERY = 2;
    public static final int PICK_METHOD_OTHER = 3;

    /**
     * Re-evaluates the menu on every resume, so a purchase completed elsewhere switches the save
     * item.
     */
    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
    }

    /**
     * Forwards the pause to an unfinished load task; a finished or absent task is left alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loadTask != null && loadTask.isLoading()) {
            loadTask.onPause();
        }
    }

    /**
     * A null map is ignored. Otherwise it reads the weekly product's price and trial days, posts
     * them on RxBus for listeners such as the premium dialog, and caches the whole map in
     * PurchaseStore, where showPremiumDialog reads it.
     */
    private void onPurchasesLoaded(Map<String, ProductDetails> purchases) {
        if (purchases != null) {
            ProductDetails sub = purchases.get("premium_weekly_14");
            PurchaseInfo purchaseInfo = new PurchaseInfo(getPrice(sub), getFreeTrialDaysById("premium_weekly_14"));
            RxBus.post(new BillingSetupSuccessEvent(purchaseInfo));
            PurchaseStore.INSTANCE.setProductDetails(purchases);
        }
    }

    /**
     * Copies the purchase state into the ads configuration and the stored preference. Product
     * details are fetched only when a premium dialog exists and no purchase does.
     */
    @Override
    public void onBillingConnected() {
        boolean isPremium = hasPurchasedProduct();
        AdsConfig.isPremium = isPremium;
        PurchasePrefs.setPurchased(this, isPremium);
        if (premiumDialog != null && !isPremium) {
            getProductDetailsMap().observe(this, this::onPurchasesLoaded);
        }
    }

    /**
     * Clears the selection, resets the tool bar and closes the panel. Callers use it whenever an
     * edit is abandoned or a sticker disappears.
     */
    private void resetEditor() {
        stickerView.clearSelection();
        binding.designToolView.resetTools();
        applyToolLayout(false);
    }

    /**
     * Rewrites the background fragment arguments from the canvas. An active fragment just
     * refreshes; an inactive one is shown, which also pushes a back-stack entry.
     */
    private void refreshBgToolFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("key_bg_alpha", stickerView.getBgAlpha());
        bundle.putString("key_bg_style", stickerView.getBgStyle().name());
        if (stickerView.getBgStyle().equals(PosterBackground.Style.TEXTURE)) {
            bundle.putDouble("key_txt_scale", stickerView.getTextureScale());
        }
        bgToolFragment.setArguments(bundle);
        if (bgToolFragment.isActive()) {
            bgToolFragment.refresh();
        } else {
            showToolFragment(bgToolFragment);
        }
    }

    /**
     * If the texture asset cannot be loaded, the style and material stay as they were, but the
     * fragment is still refreshed.
     */
    @Override
    public void applyTexture(String textureName) {
        if (bgPending) {
            bgPending = false;
            stickerView.setBgAlpha(255);
            stickerView.invalidate();
        }

        try {
            Bitmap bmp = AssetLoader.getInstance((PosterDesignActivity.this)).loadTextureBitmap(textureName);
            stickerView.setBgStyle(PosterBackground.Style.TEXTURE);
            stickerView.setBgMaterial(bmp);
            stickerView.invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
        refreshBgToolFragment();
    }

    /**
     * Patterns use the BACKGROUND style with the loaded bitmap as material; failure handling
     * matches applyTexture.
     */
    @Override
    public void applyBgPattern(String patternName) {
        if (bgPending) {
            bgPending = false;
            stickerView.setBgAlpha(255);
            stickerView.invalidate();
        }
        try {
            Bitmap bitmap = AssetLoader.getInstance(PosterDesignActivity.this).loadBackgroundBitmap(patternName);
            stickerView.setBgStyle(PosterBackground.Style.BACKGROUND);
            stickerView.setBgMaterial(bitmap);
            stickerView.invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
        refreshBgToolFragment();
    }

    @Override
    public void setTextureScale(double scale) {
        stickerView.setTextureScale(scale);
        stickerView.invalidate();
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
     * IllegalArgumentException on text it cannot parse.
     */
    @Override
    public void applyBgColor(String color) {
        if (bgPending) {
            bgPending = false;
            stickerView.setBgAlpha(255);
        }
        stickerView.setBgColor(Color.parseColor(color));
        stickerView.setBgStyle(PosterBackground.Style.COLOR);
        stickerView.invalidate();
        refreshBgToolFragment();
    }

    /**
     * Linear gradient: stores the gradient type, both end colors and the direction, then switches
     * the style to GRADIENT.
     */
    @Override
    public void applyGradientWithDirection(int type,
                                           int colorStart,
                                           int colorEnd,
                                           PosterBackground.GradientDirection direction) {
        if (bgPending) {
            bgPending = false;
            stickerView.setBgAlpha(255);
        }
        stickerView.setBgStyle(PosterBackground.Style.GRADIENT);
        stickerView.setGradientStyle(type);
        stickerView.setBgStartColor(colorStart);
        stickerView.setBgEndColor(colorEnd);
        stickerView.setDirection(direction);
        stickerView.invalidate();
        refreshBgToolFragment();

    }

    /**
     * Radial gradient: same as above, but with a radius given as a percentage in place of a
     * direction.
     */
    @Override
    public void applyRadialGradient(int type,
                                    int colorStart,
                                    int colorEnd,
                                    float radiusPercent) {
        if (bgPending) {
            bgPending = false;
            stickerView.setBgAlpha(255);
        }
        stickerView.setBgStyle(PosterBackground.Style.GRADIENT);
        stickerView.setGradientStyle(type);
        stickerView.setBgStartColor(colorStart);
        stickerView.setBgEndColor(colorEnd);
        stickerView.setGradientRadiusPercent(radiusPercent);
        stickerView.invalidate();
        refreshBgToolFragment();
    }

    /**
     * An explicit alpha from the user ends the pending state without forcing 255, so the chosen
     * value stays.
     */
    @Override
    public void setBgAlpha(int alpha) {
        if (bgPending) {
            bgPending = false;
        }
        stickerView.setBgAlpha(alpha);
        stickerView.invalidate();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Color picker result, routed by the type code. Case 0 repeats the art and image handling of
     * onColorChanged; the text cases act only when the selection is a TextSticker.
     */
    @Override
    public void onColorSelected(int type, int color) {
        /**
         * 0 = art/image color, 1 = text color, 2 = text shadow color, 3 = text background color
         * */

        switch (type) {
            case 0:
                Sticker s = stickerView.getCurrentSticker();
                if (s == null) {
                    return;
                }
                if (s instanceof ArtSticker) {
                    ArtSticker artS = ((ArtSticker) s);

                    artS.setColorLevelEnabled(false);
                    artS.setColorEnabled(true);
                    artS.setColor(color);
                    s.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    stickerView.invalidate();
                } else if (s instanceof ImageSticker) {
                    ImageSticker imageS = ((ImageSticker) s);

                    imageS.setColorLevelEnabled(false);
                    imageS.setColorEnabled(true);
                    imageS.setColor(color);
                    stickerView.invalidate();
                }
                break;
            case 1:
                // instanceof is false for null, so an empty selection skips the branch before the
                // cast.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) stickerView.getCurrentSticker());

                    if (textS != null) {
                        textS.setTextColor(color);

                        textS.resizeText();
                        stickerView.invalidate();
                    }
                }
                break;
            case 2:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) stickerView.getCurrentSticker());

                    if (textS != null) {
                        textS.setShadowColor(color);
                        textS.resizeText();
                        stickerView.invalidate();
                    }
                }
                break;
            case 3:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker textS = ((TextSticker) stickerView.getCurrentSticker());

                    if (textS != null) {
                        textS.setBackgroundColor(color);
                        textS.setBackgroundType(TextSticker.BackgroundType.COLOR);
                        textS.resizeText();
                        stickerView.invalidate();
                    }
                }
                break;
        }
    }


    /**
     * Results from every child screen are routed by request code; unknown codes fall through
     * without action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ART:
                if (resultCode == RESULT_OK) {
                    // The chosen file becomes an ArtSticker, which is added and immediately opened
                    // in the art tool.
                    String path = data.getStringExtra("KEY_ART_PATH");
                    ArtSticker artSticker = createArtSticker(path);
                    stickerView.addSticker(artSticker);
                    openToolForSticker(artSticker);
                } else {
                    resetEditor();
                }
                break;
            case REQUEST_NEW_TEXT:
                if (resultCode == RESULT_OK) {
                    String text = data.getStringExtra("key_text");
                    // New text starts centered, in the accent color, with text style 0, and is
                    // sized before it is added so that it has bounds.
                    TextSticker textSticker = new TextSticker(this);

                    textSticker.setText(text);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor((ContextCompat.getColor(this, R.color.colorAccent))); // text color
                    textSticker.setTextStyle(0);

                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                    openToolForSticker(textSticker);

                } else if (binding.designToolView.getCurrentTool() != ToolModel.Type.NONE) {
                    resetEditor();
                }
                break;
            case REQUEST_EDIT_TEXT:

                if (resultCode == RESULT_OK) {

                    // Without a pending sticker there is nothing to update, so the returned text
                    // is dropped.
                    if (pendingSticker == null) return;

                    String text = data.getStringExtra("key_text");
                    // Reselects the edited sticker, because the selection may have changed while
                    // the input screen was open.
                    stickerView.setSelectSticker(pendingSticker);

                    TextSticker textS = (TextSticker) pendingSticker;
                    textS.setText(text);

                    textS.resizeText();
                    stickerView.invalidate();
                    openToolForSticker(textS);
                    binding.layerListView.setSelectedSticker(stickerView.getCurrentSticker());
                }
                break;

            case REQUEST_CROP:

                if (resultCode == RESULT_OK) {
                    // The cropper hands the bitmap over through the shared cache under
                    // key_cropped_bitmap. The cache is cleared right after reading, so the bitmap
                    // is held only by the new sticker.
                    Bitmap cropBitmap = BitmapCache.getInstance().getCache().get("key_cropped_bitmap");
                    BitmapCache.getInstance().clearCache();
                    ImageSticker imageSticker = createBitmapSticker(cropBitmap);
                    stickerView.addSticker(imageSticker);
                    openToolForSticker(imageSticker);
                } else {
                    binding.designToolView.resetTools();
                }
                break;
            case REQUEST_PERMISSION_OR_PREMIUM:
                if (resultCode == RESULT_OK && hasPurchasedProduct()) {
                    AdsConfig.isPremium = true;
                    PurchasePrefs.setPurchased(this, true);
                    invalidateOptionsMenu();
                    Toast.makeText(this, R.string.you_are_premium_now, Toast.LENGTH_SHORT).show();
                    MyBannerView v = findViewById(R.id.lnAds);
                    if (v != null) v.setVisibility(View.GONE);
                } else {
                    // Passes three Kotlin callbacks to the discount dialog: start the yearly
                    // purchase, show an ad, and keep a reference to the dialog so that a later
                    // purchase can close it.
                    ProDiscountDialogKt.showYearlyDiscountDialog(
                            PosterDesignActivity.this,
                            PosterDesignActivity.this::launchYearlyPurchase,
                            PosterDesignActivity.this::showAdForBonus,
                            PosterDesignActivity.this::setDiscountDialog
                    );
                }
                break;
        }
    }


    /**
     * A free template or an existing purchase shows the plain save item; otherwise only the
     * premium save item is visible.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.mnItemSave);
        MenuItem itemPremium = menu.findItem(R.id.mnItemSavePremium);
        if (isFreeTemplate || hasPurchasedProduct()) {
            item.setVisible(true);
            itemPremium.setVisible(false);
        } else {
            item.setVisible(false);
            itemPremium.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_designer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.mnItemSave:
                // Saving needs at least one sticker. Borders and icons are hidden first, so they
                // are not drawn into the saved output; an empty design only shows a notice.
                if (stickerView.getStickerCount() > 0) {
                    resetEditor();
                    stickerView.setShowBorderAndIcons(false);
                    stickerView.invalidate();
                    SaveDialog.with(this)
                            .setOnSaveImageClick(this::onSaveClick)
                            .setOnSaveProjectClick(this::onExportClick)
                            .show();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.save_notice)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which))
                            .create()
                            .show();
                }
                break;
            // Closes any open tool and sends the user to the pro screen; its result is handled
            // under REQUEST_PERMISSION_OR_PREMIUM.
            case R.id.mnItemSavePremium:
                resetEditor();
                Intent intent = new Intent(PosterDesignActivity.this, ProPurchaseActivity.class);
                startActivityForResult(intent, REQUEST_PERMISSION_OR_PREMIUM);
                break;
            default:
                break;
        }
        return true;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onSaveClick(View v) {
        exportPosterPng();
    }

    /**
     * Saves the editable project through SaveDesignTask, as opposed to the PNG export.
     */
    private void onExportClick(View v) {
        SaveDesignTask task = new SaveDesignTask("", this);
        task.execute();

    }

    /**
     * Drawable.createFromPath returns null when the file cannot be decoded, and that value is
     * passed on to ArtSticker.
     */
    public ArtSticker createArtSticker(String path) {
        Drawable drawable = Drawable.createFromPath(path);
        return new ArtSticker(drawable);
    }

    /**
     * Adds an art sticker from a drawable resource without opening its tool.
     */
    private void addDrawableSticker(int resId) {
        Drawable drawable = ContextCompat.getDrawable(PosterDesignActivity.this, resId);
        ArtSticker artSticker = new ArtSticker(drawable);
        stickerView.addSticker(artSticker);
    }

    public ImageSticker createBitmapSticker(Bitmap bitmap) {
        return new ImageSticker(bitmap);
    }

    /**
     * Wraps a bitmap as an ArtSticker, unlike createBitmapSticker, which creates an ImageSticker.
     */
    private void addImageSticker(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        ArtSticker artSticker = new ArtSticker(drawable);
        stickerView.addSticker(artSticker);
    }

    /**
     * Reads <folder name>.json from the folder, for example abc/abc.json, rebuilds posterRatio,
     * applies it to the poster view and sets the orientation. Stickers are not added here; that is
     * left to PosterLoadTask. It returns whether the ratio is landscape, and wraps every failure
     * in a new Exception.
     */
    private boolean loadDesignFile(File folderPath) throws Exception {
        boolean landscape = false;
        FileStore fileStore = FileStore.getInstance(this);
        String fileName = folderPath.getName() + ".json";
        File fileDesign = fileStore.getFile(fileName, folderPath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(fileDesign));
            String line = "";
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            // RuntimeTypeAdapterFactory picks the concrete layer class from a discriminator field
            // in each JSON object. The labels "Image", "Text" and "Art" must match the values
            // written in saved files.
            RuntimeTypeAdapterFactory stickerFactory =
                    RuntimeTypeAdapterFactory.of(LayerSticker.class)
                            .registerSubtype(LayerImage.class, "Image")
                            .registerSubtype(LayerText.class, "Text")
                            .registerSubtype(LayerArt.class, "Art");
            // The base InfoRatio is also registered as "Ratio", so both plain ratio entries and
            // size entries deserialize.
            RuntimeTypeAdapterFactory infoFactory =
                    RuntimeTypeAdapterFactory.of(InfoRatio.class)
                            .registerSubtype(InfoRatio.class, "Ratio")
                            .registerSubtype(InfoSize.class, "Size");
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(stickerFactory)
                    .registerTypeAdapterFactory(infoFactory)
                    .create();
            new StringBuilder().append("readInitPosterSize: ").append(sb);
            DesignFile design = gson.fromJson(sb.toString(), DesignFile.class);
            InfoRatio info = design.info;


            // Size entries produce a PosterSize that also carries pixel width and height; all
            // other entries produce a plain PosterRatio with only the weights.
            if (info instanceof InfoSize) {
                posterRatio = new PosterSize();
                posterRatio.setWidthWeigth(info.widthWeigth);
                posterRatio.setHeightWeigth(info.heightWeigth);
                ((PosterSize) posterRatio).setWidth(((InfoSize) info).width);
                ((PosterSize) posterRatio).setHeight(((InfoSize) info).height);
            } else {
                posterRatio = new PosterRatio();
                posterRatio.setWidthWeigth(info.widthWeigth);
                posterRatio.setHeightWeigth(info.heightWeigth);
            }

            binding.posterView.setPosterRatio(posterRatio);
            binding.posterView.invalidate();
            stickerView.invalidate();

            AppPreferences pref = AppPreferences.getInstance(getApplicationContext());

            // Same orientation rule as setupTools, now based on the ratio read from the file.
            if (posterRatio.getRatio() > LANDSCAPE_RATIO && !pref.isAlwaysPortrait()) {
                BitmapCache.getInstance().setEnabled(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                BitmapCache.getInstance().setEnabled(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }


            landscape = posterRatio.getRatio() > LANDSCAPE_RATIO;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new Exception(e);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new Exception(ex);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            throw new Exception(ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new Exception(ex);
        }

        return landscape;
    }

    /**
     * The design or template folder being edited, taken from the launching intent.
     */
    private File sourceFile;

    /**
     * Setup order matters: the toolbar, tools and sticker view need binding from
     * createContentView, and setupStickerView needs posterRatio from setupTools. bgPending is set
     * only after both have run, before any design is loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is only assigned in createContentView, and it is used right after the base
        // onCreate.
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
        }
        setupTools();
        setupStickerView();

        bgPending = true;

        // A reopened design folder counts as free, so the plain save item shows. On failure a
        // toast is shown and the activity finishes.
        if (getIntent().hasExtra("key_folder_path")) {
            sourceFile = new File(getIntent().getStringExtra("key_folder_path"));
            try {
                loadDesignFile(sourceFile);
                loadTask = new PosterLoadTask(PosterDesignActivity.this, sourceFile);
                loadTask.execute();
                bgPending = false;
                isFreeTemplate = true;
                invalidateOptionsMenu();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Can't open file", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // A template's free flag defaults to false when the extra is absent, so the premium save
        // item shows unless a purchase exists.
        if (getIntent().hasExtra("KEY_TEMPLATE_PATH")) {
            sourceFile = new File(getIntent().getStringExtra("KEY_TEMPLATE_PATH"));
            isFreeTemplate = getIntent().getBooleanExtra("KEY_TEMPLATE_FREE", false);
            try {
                loadDesignFile(sourceFile);
                loadTask = new PosterLoadTask(PosterDesignActivity.this, sourceFile);
                loadTask.execute();
                bgPending = false;
                invalidateOptionsMenu();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Can't open file", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Back first closes an open tool; with no tool open, it asks for confirmation before
        // leaving the editor.
        getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(
                        true
                ) {
                    @Override
                    public void handleOnBackPressed() {
                        // Close the open tool first, otherwise ask before leaving
                        if (binding.designToolView.getCurrentTool() != ToolModel.Type.NONE) {
                            resetEditor();
                        } else {
                            ConfirmDialog.with(PosterDesignActivity.this)
                                    .setMessage(R.string.exit_designer_alert)
                                    .setOnConfirmListener(this::onExitConfirmed)
                                    .show();

                        }
                    }

                    // The activity finishes from the ad manager's callback, so leaving waits until
                    // the interstitial flow has completed.
                    private void onExitConfirmed(View v) {
                        AdsManager.getInstance().showInterstitialAd(PosterDesignActivity.this, this::finishActivity);
                    }


                    private void finishActivity() {
                        finish();
                    }
                });
    }

    /**
     * Only the camera request code is handled. The picker opens if the permission is granted when
     * checked now, whatever grantResults contains.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_PERMISSION && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openImagePicker(true);
        }
    }


    /**
     * The PNG file name is the current timestamp plus ".png". The task receives the poster's
     * current ratio for the output.
     */
    private void exportPosterPng() {
        String outputName = TimestampHelper.getInstance().formatCurrentTimestamp() + ".png";
        SaveImageTask task = new SaveImageTask(outputName, binding.posterView.getPosterRatio(), PosterDesignActivity.this);
        task.execute();
    }

    /**
     * Returns Unit because it is passed to Kotlin code as a function reference.
     */
    private Unit setDiscountDialog(DiscountDialog discountDialog) {
        this.discountDialog = discountDialog;
        return Unit.INSTANCE;
    }

    /**
     * Closes the discount dialog only while the activity is alive and the dialog is showing.
     */
    private void dismissDiscountDialog() {
        if (!isFinishing() && !isDestroyed()) {
            if (discountDialog != null && discountDialog.isShowing()) {
                discountDialog.dismiss();
            }
        }
    }

    /**
     * Shows an interstitial whose close callback, onAdClosed, does nothing.
     */
    private Unit showAdForBonus() {
        AdsManager.getInstance().showInterstitialAd(this, PosterDesignActivity::onAdClosed);
        return Unit.INSTANCE;
    }

    /** No-op callback run after the interstitial ad is closed. */
    private static void onAdClosed() {
    }

    /**
     * Starts billing for the yearly discount product, if PurchaseFlow has its details;
     * launchPurchase skips a null product.
     */
    private Unit launchYearlyPurchase() {
        launchPurchase(
                PurchaseFlow.getInstance().getProductDetails("pro_yearly_discount")
        );
        return Unit.INSTANCE;
    }

    private void launchWeeklyPurchase() {
        launchPurchase(
                PurchaseFlow.getInstance().getProductDetails("premium_weekly_14")
        );
    }

    /**
     * Shows the premium dialog; an IllegalStateException from show, such as after state has been
     * saved, is caught and printed. It then posts the weekly product's price and trial days from
     * the PurchaseStore cache.
     */
    private void showPremiumDialog(final boolean showRewardOption) {
        premiumDialog = new PremiumDialog();
        premiumDialog.setShowRewardOption(showRewardOption);
        premiumDialog.setOnPurchaseListener(this::launchWeeklyPurchase);
        try {
            premiumDialog.show(getSupportFragmentManager(), premiumDialog.getTag());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Map<String, ProductDetails> mapPurchases = PurchaseStore.INSTANCE.getProductDetails();
        ProductDetails sub = mapPurchases.get("premium_weekly_14");
        PurchaseInfo purchaseInfo = new PurchaseInfo(getPrice(sub), getFreeTrialDaysById("premium_weekly_14"));
        RxBus.post(new BillingSetupSuccessEvent(purchaseInfo));
    }

    /**
     * Uses the launcher rather than a request code, so the result goes to the text fragment
     * refresh registered on proPurchaseLauncher.
     */
    private void openProPurchase() {
        Intent intent = new Intent(PosterDesignActivity.this, ProPurchaseActivity.class);
        proPurchaseLauncher.launch(intent);
    }

    /**
     * A null product does nothing. Otherwise billing starts and onPurchaseResult handles the
     * outcome.
     */
    private void launchPurchase(ProductDetails productDetails) {
        if (productDetails != null) {
            launchPurchaseFlow(productDetails, new BillingActivityLifeCycle.PurchaseListener() {
                @Override
                public void onPurchaseFinished() {

                }

                @Override
                public void onPurchaseResult(@NonNull BillingResult billingResult, List<? extends Purchase> list) {
                    // Premium is judged by hasPurchasedProduct() rather than the billing result, and only
                    // then are the dialogs closed and ads hidden.
                    if (hasPurchasedProduct()) {
                        AdsConfig.isPremium = true;
                        PurchasePrefs.setPurchased(PosterDesignActivity.this, true);
                        if (premiumDialog != null && premiumDialog.isVisible()) {
                            premiumDialog.dismiss();
                        }
                        dismissDiscountDialog();
                        invalidateOptionsMenu();
                        Toast.makeText(PosterDesignActivity.this,
                                R.string.you_are_premium_now, Toast.LENGTH_SHORT)
                                .show();
                        // Hide the banner ad once premium is active.
                        MyBannerView v = findViewById(R.id.lnAds);
                        if (v != null) v.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}

/*
 * Saves the current poster editor as a design that can be reopened: a timestamped folder holding a
 * JSON description, the bitmaps the background and layers need, and a half-size preview. The
 * constructor resolves the editor views and builds the progress dialog on the UI thread.
 * onPreExecute shows the dialog and hides the grid. saveDesign then runs in the background and
 * reads the views, posting only the preview drawing back to the UI thread. onPostExecute restores
 * the grid and reports either the folder path or a failure, with the returned folder, or null,
 * carrying the result between the two steps.
 */
package app.poster.loader;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lanbenix.adsmodule.AdManager;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.solvenor.postermaker.model.DesignFile;
import com.solvenor.postermaker.model.InfoRatio;
import com.solvenor.postermaker.model.InfoSize;
import com.solvenor.postermaker.model.LayerArt;
import com.solvenor.postermaker.model.LayerBackground;
import com.solvenor.postermaker.model.LayerImage;
import com.solvenor.postermaker.model.LayerSticker;
import com.solvenor.postermaker.model.LayerText;
import com.solvenor.postermaker.model.PosterAtDesignInfo;
import com.solvenor.postermaker.utils.FileStore;
import com.solvenor.postermaker.utils.TimestampHelper;
import com.solvenor.postermaker.wiget.LayerListView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.PosterBackground;
import com.xiaopo.flying.sticker.model.PosterRatio;
import com.xiaopo.flying.sticker.model.PosterSize;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import ui.LoadingDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import com.xiaopo.flying.sticker.ArtSticker;
import com.xiaopo.flying.sticker.ImageSticker;

/**
 * Each instance performs one save, since an AsyncTask can be executed only once.
 */
public class SaveDesignTask extends AsyncTask<String, Integer, File> {
    public static final String TAG = "SaveDesignTask";
    public Activity activity;
    public AlertDialog progressDialog;
    public StickerView stickerView;
    public LayerListView layerListView;
    public Toolbar toolbar;
    public String designName;
    /**
     * Set from isShowGrid() in onPreExecute and passed back to setShowGrid() in onPostExecute, so
     * a grid the user had on returns after the save.
     */
    public boolean wasEditing;
    /**
     * The reference is taken at construction; saveDesign's info block and onConfirmSave use it,
     * while the preview step reads the view's ratio again.
     */
    public PosterRatio posterRatio;

    /**
     * Must run on the UI thread after the activity's layout is set, because it builds a dialog and
     * looks up the editor views by id.
     */
    public SaveDesignTask(String designName, Activity activity) {
        this.activity = activity;
        this.designName = designName;
        LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(this.activity);
        loadingDialogBuilder.setMessageRes(R.string.saving_file);
        progressDialog = loadingDialogBuilder.create();
        layerListView = this.activity.findViewById(R.id.layerListView);
        stickerView = this.activity.findViewById(R.id.stickerView);
        toolbar = this.activity.findViewById(R.id.toolbar);
        posterRatio = ((PosterContainterView) this.activity.findViewById(R.id.posterView)).getPosterRatio();
    }

    @Override
    public File doInBackground(String... strings) {
        // The arguments are ignored; the design name comes from the constructor.
        return saveDesign();
    }

    /**
     * Keeps the stored texture scale a number, e.g. NaN gives 1.0 while 0.5 stays 0.5; Gson
     * rejects NaN by default.
     */
    public final double orOneIfNaN(double d) {
        return Double.isNaN(d) ? (double) 1 : d;
    }

    /**
     * Callback handed to the interstitial in onConfirmSave.
     */
    public static void onAdClosed() {
        // Nothing to do once the ad has been dismissed.
    }

    /**
     * Run on the UI thread by the preview FutureTask in saveDesign, drawing the container view
     * into the canvas backed by the preview bitmap.
     */
    public static void drawPoster(PosterContainterView posterContainterView, Canvas canvas) {
        posterContainterView.draw(canvas);
    }

    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        // file is the design folder returned by saveDesign, so the subtitle shows the folder name.
        // It is null when the design could not be written.
        if (file != null) {
            toolbar.setSubtitle(file.getName());
        }
        // The progress dialog is dismissed only while the activity is alive.
        if (!activity.isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Hands back the isShowGrid() result stored in onPreExecute.
        stickerView.setShowGrid(wasEditing);
        stickerView.invalidate();
        // Grid and dialog are handled before this check, so the editor is reset even when no
        // message can be shown.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (file == null) {
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog cannot be cancelled with back; its only button runs onConfirmSave.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getResources().getString(R.string.save_file_as) + "\n" + file.getPath())
                .setCancelable(false)
                .setNegativeButton(R.string.ok, (dialog, id) -> onConfirmSave(dialog, id));
        builder.create().show();
    }

    public final void onConfirmSave(DialogInterface dialog, int id) {
        // The interstitial is shown only when getRatio() is at most 1; otherwise confirming just
        // closes the dialog.
        if (posterRatio.getRatio() <= 1) {
            AdManager.getInstance().showInterstitialAd(activity, () -> {
                onAdClosed();
            });
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
        stickerView.clearSelection();
        // The assignment sits inside the condition, so wasEditing gets isShowGrid() whether or not the
        // branch runs.
        if (wasEditing = stickerView.isShowGrid()) {
            stickerView.setShowGrid(false);
            stickerView.invalidate();
        }
    }

    /**
     * Runs on the background thread. Each failed asset write is printed and skipped, and the layer
     * still records its file name. The folder is returned even if some writes failed, and null when
     * the JSON could not be written, since the design cannot be reopened without it.
     */
    public final File saveDesign() {
        // bgLayer and listLayer collect the JSON contents, while bitmaps are written as files
        // beside it as each part is read.
        LayerBackground bgLayer = new LayerBackground();
        List<LayerSticker> listLayer = new ArrayList<>();
        FileStore fileStore = FileStore.getInstance(activity);
        // Every save creates a new subfolder inside the shared designFile folder under the store's
        // root.
        File designFolderFolder = fileStore.createDirectory(fileStore.getRootDir(), "designFile");

        // This local shadows the field: the given name, then Design_, then the current timestamp;
        // a field value of Sale gives SaleDesign_ followed by the timestamp. It names both the
        // folder and the JSON file.
        String designName = this.designName + "Design_" + TimestampHelper.getInstance().formatCurrentTimestamp();
        File designFolder = fileStore.createDirectory(designFolderFolder, designName);

        InfoRatio infoRatio;
        // A PosterSize also records its pixel width and height and is tagged size; any other ratio
        // is tagged ratio. Both kinds get the width and height weights.
        if (posterRatio instanceof PosterSize) {
            infoRatio = new InfoSize("size");
            ((InfoSize) infoRatio).width = ((PosterSize) posterRatio).getWidth();
            ((InfoSize) infoRatio).height = ((PosterSize) posterRatio).getHeight();
        } else {
            infoRatio = new InfoRatio("ratio", "Ratio");
        }
        infoRatio.widthWeigth = posterRatio.getWidthWeigth();
        infoRatio.heightWeigth = posterRatio.getHeightWeigth();

        // Type and shape are stored by enum name; the switch then adds only the fields and files
        // that style needs, and other styles add nothing.
        PosterBackground.Style bgStyle = stickerView.getBgStyle();
        bgLayer.backgroundType = bgStyle.name();
        bgLayer.backgroundShape = stickerView.getBgShape().name();
        switch (bgStyle) {
            case COLOR:
                bgLayer.backgroundColor = stickerView.getBgColor();
                bgLayer.backgroundAlpha = stickerView.getBgAlpha();
                break;
            case GRADIENT:
                bgLayer.gradientStart = stickerView.getBgStartColor();
                bgLayer.gradientEnd = stickerView.getBgEndColor();
                bgLayer.gradientType = stickerView.getBgGradientStyle();
                bgLayer.backgroundAlpha = stickerView.getBgAlpha();
                // Gradient style 0 stores a direction; any other gradient style stores the radial
                // percent instead.
                if (stickerView.getBgGradientStyle() == 0) {
                    bgLayer.gradientDirection = stickerView.getBgGradientDirection().name();
                } else {
                    bgLayer.gradientRadialPercent = stickerView.getGradientRadiusPercent();
                }
                break;
            // BACKGROUND, IMAGE and TEXTURE each write getBgMaterial() under a fixed name, so a
            // design holds at most one of these three files.
            case BACKGROUND:
                bgLayer.backgroundAlpha = stickerView.getBgAlpha();
                bgLayer.backgroundImage = "background.png";
                try {
                    fileStore.saveBitmap(designFolder,
                            "background.png", stickerView.getBgMaterial());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case IMAGE:
                bgLayer.backgroundAlpha = stickerView.getBgAlpha();
                bgLayer.backgroundImage = "image.png";
                try {
                    fileStore.saveBitmap(designFolder,
                            "image.png", stickerView.getBgMaterial());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case TEXTURE:
                bgLayer.backgroundAlpha = stickerView.getBgAlpha();
                bgLayer.backgroundTextureScale = orOneIfNaN(stickerView.getTextureScale());
                bgLayer.backgroundTexture = "texture.png";
                try {
                    fileStore.saveBitmap(designFolder,
                            "texture.png", stickerView.getBgMaterial());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        // The effect is saved independently of the style, so a folder can hold both a style file
        // and effect.png.
        if (stickerView.isUsingEffect()) {
            bgLayer.isUsingEffect = true;
            bgLayer.backgroundEffect = "effect.png";
            bgLayer.backgroundEffectAlpha = stickerView.getBackgroundEffectAlpha();
            try {
                fileStore.saveBitmap(designFolder, "effect.png", stickerView.getBackgroundEffect());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            bgLayer.isUsingEffect = false;
        }

        // Stickers are saved in list order, and the index i goes into each layer and file name,
        // keeping names unique within the folder; for example, a third sticker that is an art
        // sticker becomes Art_2 with Art_2.png.
        for (int i = 0; i < stickerView.getStickers().size(); i++) {
            if (stickerView.getStickers().get(i) instanceof ArtSticker) {
                ArtSticker artSticker = (ArtSticker) stickerView.getStickers().get(i);
                LayerArt layerArt = new LayerArt("Art_" + i);
                // The transform's nine values are copied into the layer's matrix array, which must
                // hold at least nine floats.
                artSticker.getMatrix().getValues(layerArt.matrix);
                layerArt.XRotation = artSticker.getRotationX();
                layerArt.YRotation = artSticker.getRotationY();
                layerArt.ZRotation = artSticker.getRotationZ();
                layerArt.artAlpha = artSticker.getDrawable().getAlpha();
                // A colour filter takes priority over a colour level, so at most one of the two
                // flags is stored as true.
                if (artSticker.isUsingColorFilter()) {
                    layerArt.isUsingColorFilter = true;
                    layerArt.isUsingColorLevel = false;
                    layerArt.colorFilter = artSticker.getColorFilter();
                } else if (artSticker.isUsingColorLevel()) {
                    layerArt.isUsingColorLevel = true;
                    layerArt.isUsingColorFilter = false;
                    layerArt.colorLevel = artSticker.getColorLevel();
                } else {
                    layerArt.isUsingColorFilter = false;
                    layerArt.isUsingColorLevel = false;
                }
                layerArt.artName = "Art_" + i + ".png";
                layerArt.instrictWidth = artSticker.getWidth();
                layerArt.instrictHeight = artSticker.getHeight();
                layerArt.lock = artSticker.isLocked();
                listLayer.add(layerArt);

                try {
                    fileStore.saveDrawable(designFolder, layerArt.artName, artSticker.getDrawable());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (stickerView.getStickers().get(i) instanceof TextSticker) {
                // Text layers store their style values and need a file only when they have a
                // texture background.
                TextSticker artSticker = (TextSticker) stickerView.getStickers().get(i);
                LayerText layerText = new LayerText("Text_" + i);
                artSticker.getMatrix().getValues(layerText.matrix);
                layerText.XRotation = artSticker.getRotationX();
                layerText.YRotation = artSticker.getRotationY();
                layerText.ZRotation = artSticker.getRotationZ();
                layerText.textAlpha = artSticker.getTextAlpha();
                // A non-empty getFontName() is stored as fontName; otherwise only fontIndex is stored.
                if (!artSticker.getFontName().isEmpty()) {
                    layerText.fontName = artSticker.getFontName();
                } else {
                    layerText.fontIndex = artSticker.getFontIndex();
                }
                layerText.textColor = artSticker.getTextColor();
                layerText.text = artSticker.getText();
                layerText.textSize = artSticker.getTextSize();

                // A getShadowRadius() of 0 means no shadow; shadow level and colour are written
                // only when it is non-zero.
                if (artSticker.getShadowRadius() == 0) {
                    layerText.haveShadow = false;
                } else {
                    layerText.haveShadow = true;
                    layerText.shadowLevel = artSticker.getShadowRadius();
                    layerText.shadowColor = artSticker.getShadowColor();
                }
                layerText.align = artSticker.getTextAlign().toString();
                // haveBackground encodes the type as -1 for none, 0 for colour and 1 for texture;
                // only the texture case writes a file, named from the index.
                switch (artSticker.getBackgroundType()) {
                    case NONE:
                        layerText.haveBackground = -1;
                        break;
                    case COLOR:
                        layerText.haveBackground = 0;
                        layerText.backgroundColor = artSticker.getBackgroundColor();
                        layerText.backgroundAlpha = artSticker.getBackgroundAlpha();
                        break;
                    case TEXTURE:
                        layerText.haveBackground = 1;
                        layerText.backgroundAlpha = artSticker.getBackgroundAlpha();
                        layerText.backgroundTexture = "Text " + i + "_texture.png";
                        try {
                            fileStore.saveBitmap(designFolder,
                                    layerText.backgroundTexture, artSticker.getBackgroundTexture());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                layerText.lock = artSticker.isLocked();
                listLayer.add(layerText);
            } else {
                // Any sticker that is neither art nor text is read as an ImageSticker, and its
                // bitmap is saved as Image_ plus the index.
                ImageSticker artSticker = (ImageSticker) stickerView.getStickers().get(i);
                LayerImage layerImage = new LayerImage("Image_" + i);
                artSticker.getMatrix().getValues(layerImage.matrix);
                layerImage.XRotation = artSticker.getRotationX();
                layerImage.YRotation = artSticker.getRotationY();
                layerImage.ZRotation = artSticker.getRotationZ();
                layerImage.imageAlpha = artSticker.getImageAlpha();
                if (artSticker.isUsingColorFilter()) {
                    layerImage.isUsingColorFilter = true;
                    layerImage.isUsingColorLevel = false;
                    layerImage.colorFilter = artSticker.getColorFilter();
                } else if (artSticker.isUsingColorLevel()) {
                    layerImage.isUsingColorLevel = true;
                    layerImage.isUsingColorFilter = false;
                    layerImage.colorLevel = artSticker.getColorLevel();
                } else {
                    layerImage.isUsingColorFilter = false;
                    layerImage.isUsingColorLevel = false;
                }
                layerImage.imageName = "Image_" + i + ".png";
                layerImage.lock = artSticker.isLocked();
                listLayer.add(layerImage);

                try {
                    fileStore.saveBitmap(designFolder, layerImage.imageName, artSticker.getBitmap());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /* PREVIEW */
        PosterContainterView posterContainterView = activity.findViewById(R.id.posterView);

        int widthWeigth = posterContainterView.getPosterRatio().getWidthWeigth();
        int heightWeigth = posterContainterView.getPosterRatio().getHeightWeigth();
        // The bitmap matches the container's laid-out size; the view is drawn into it at full size
        // and halved afterwards.
        Bitmap bitmap = Bitmap.createBitmap(posterContainterView.getWidth(), posterContainterView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view has to be drawn on the UI thread; wait for it here
        FutureTask<Void> viewToBitmapTask = new FutureTask<>(() -> drawPoster(posterContainterView, canvas), null);
        // The draw is queued on the view's UI thread, and get() blocks this background thread
        // until it has run; if it fails or is interrupted, the trace is printed and the preview is
        // saved from whatever the bitmap holds.
        posterContainterView.post(viewToBitmapTask);
        try {
            viewToBitmapTask.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        // Halving keeps the preview small; a 1080x1350 container gives 540x675.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2,bitmap.getHeight()/2,true);
        // The halved image is reshaped to the poster's weights and centred. With weights 1:1 and a
        // 500x400 image, 1.0 is below 1.25, so the width branch builds a 400x400 bitmap and draws
        // at x = -50, trimming 50 pixels from each side. When the ratios are equal, both branches
        // are skipped.
        if (((float)widthWeigth / heightWeigth) > (float) bitmap.getWidth() / bitmap.getHeight()) {
            // fit the height to the poster ratio, keeping the content centered vertically
            int paddedHeight = (int)(bitmap.getWidth()*heightWeigth/(float)widthWeigth);
            Bitmap paddedBitmap = Bitmap.createBitmap(bitmap.getWidth(), paddedHeight, Bitmap.Config.ARGB_8888);
            Canvas paddedCanvas = new Canvas(paddedBitmap);
            paddedCanvas.drawBitmap(bitmap, 0, (float)(paddedHeight-bitmap.getHeight())/2, null);
            bitmap = paddedBitmap;
        } else if (((float)widthWeigth / heightWeigth) < (float) bitmap.getWidth() / bitmap.getHeight()){
            // fit the width to the poster ratio, keeping the content centered horizontally
            int paddedWidth = (int)(bitmap.getHeight()*widthWeigth/(float)heightWeigth);
            Bitmap paddedBitmap = Bitmap.createBitmap(paddedWidth, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas paddedCanvas = new Canvas(paddedBitmap);
            paddedCanvas.drawBitmap(bitmap, (float) (paddedWidth-bitmap.getWidth())/2, 0f, null);

            bitmap = paddedBitmap;
        }
        try {
            // A failed preview write is printed and the save carries on.
            fileStore.saveBitmap(designFolder, "preview.png", bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        /* Editor Info */
        PosterAtDesignInfo posterAtDesignInfo = new PosterAtDesignInfo();
        // The sticker view's pixel size at save time is stored with the layers.
        posterAtDesignInfo.editorWidth = stickerView.getWidth();
        posterAtDesignInfo.editorHeight = stickerView.getHeight();

        DesignFile designFile = new DesignFile();
        designFile.layerBackground = bgLayer;
        designFile.layers = listLayer;
        designFile.info = infoRatio;
        designFile.posterAtDesignInfo = posterAtDesignInfo;
        // Gson produces the JSON text, which is parsed back into a JSONObject because saveJson
        // takes one.
        Gson gson = new Gson();
        try {
            String jsonInString = gson.toJson(designFile);
            JSONObject jsonObj = new JSONObject(jsonInString);

            try {
                FileStore.getInstance(activity).saveJson(jsonObj, designName + ".json", designFolder);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed JSON write returns null even though the assets and preview are already
                // on disk, so onPostExecute reports a failure.
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e){
            if(e.getMessage()!=null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            return null;
        }
        // On success the folder is returned, and onPostExecute puts its name in the toolbar
        // subtitle.
        return designFolder;
    }
}

/*
 * Reopens a saved poster design from a directory and rebuilds it in the editor. onPreExecute shows
 * a progress dialog, empties the layer list and sticker view, and raises the loading flag.
 * doInBackground reads a JSON design named after the directory, decodes its background and layers
 * into stickers with saved matrices, and posts UI-thread runnables that apply the background and
 * then attach the stickers. onPostExecute either reports failure and closes the activity, or sets
 * the subtitle and rescales stickers using the editor size stored in designInfo, which the
 * background thread filled in.
 */
package app.poster.loader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvenor.postermaker.activity.PosterDesignActivity;
import com.solvenor.postermaker.model.DesignFile;
import com.solvenor.postermaker.model.InfoRatio;
import com.solvenor.postermaker.model.InfoSize;
import com.solvenor.postermaker.model.LayerArt;
import com.solvenor.postermaker.model.LayerBackground;
import com.solvenor.postermaker.model.LayerImage;
import com.solvenor.postermaker.model.LayerSticker;
import com.solvenor.postermaker.model.LayerText;
import com.solvenor.postermaker.model.PosterAtDesignInfo;
import com.solvenor.postermaker.utils.AssetLoader;
import com.solvenor.postermaker.utils.FileStore;
import com.solvenor.postermaker.wiget.LayerListView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.PosterBackground;
import com.xiaopo.flying.sticker.widget.PosterContainterView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import la.Loadable;
import ui.LoadingDialogBuilder;
import com.xiaopo.flying.sticker.ArtSticker;
import com.xiaopo.flying.sticker.ImageSticker;

/**
 * Single-use loader tied to one design directory. The view fields are resolved once in the
 * constructor and then used from both the UI thread and the runnables posted by loadDesign.
 */
public class PosterLoadTask extends AsyncTask<File, Integer, File> implements Loadable {

    public Activity activity;
    public AlertDialog progressDialog;

    public LayerListView layerListView;
    public StickerView stickerView;
    public Toolbar toolbar;
    public PosterContainterView posterView;

    public File sourceDir;
    /**
     * True from onPreExecute until onPostExecute finishes either branch; isLoading reports it.
     */
    public boolean loading;
    public PosterDesignActivity posterActivity;
    /**
     * Written by the background thread near the end of loadDesign and read in onPostExecute; it
     * stays null if loading failed before that point.
     */
    public PosterAtDesignInfo designInfo;

    /**
     * The cast means only a PosterDesignActivity can be passed, otherwise a ClassCastException is
     * thrown here. The view lookups require the activity's layout to already be set, so the task
     * must be built after setContentView.
     */
    public PosterLoadTask(Activity activity, File sourceDir) {
        this.activity = activity;
        this.posterActivity = (PosterDesignActivity) activity;
        this.sourceDir = sourceDir;
        LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
        builder.setMessageRes(R.string.opening_file);
        progressDialog = builder.create();
        this.layerListView = (LayerListView) this.activity.findViewById(R.id.layerListView);
        this.stickerView = (StickerView) this.activity.findViewById(R.id.stickerView);
        this.toolbar = (Toolbar) this.activity.findViewById(R.id.toolbar);
        this.posterView = (PosterContainterView) this.activity.findViewById(R.id.posterView);
        loading = false;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * The varargs are ignored; the directory comes from the constructor and its name is the JSON
     * base name, so a directory "Summer" is read from "Summer.json".
     */
    @Override
    public File doInBackground(File... files) {
        String fileName = sourceDir.getName();
        return loadDesign(sourceDir, fileName);
    }

    /**
     * Must run on the UI thread. stickers and matrices are parallel lists built in the same loop,
     * so index i of each belongs to the same layer.
     */
    public final void applyMatrices(List<Sticker> stickers, List<Matrix> matrices) {
        for (int i = 0; i < stickers.size(); i++) {
            stickerView.addSticker(stickers.get(i));
            stickers.get(i).setMatrix(matrices.get(i));
        }
        stickerView.invalidate();
    }

    /**
     * A null result is the failure value from loadDesign. The sticker-attaching runnable was
     * posted to the main thread before doInBackground returned, so the stickers are normally
     * already attached when rescaleStickers maps them from the saved editor width and height.
     */
    @Override
    public void onPostExecute(File result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result == null) {
            loading = false;
            Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            toolbar.setSubtitle(result.getName());
            stickerView.clearSelection();
            posterView.invalidate();
            if (designInfo != null) {
                stickerView.rescaleStickers(designInfo.editorWidth, designInfo.editorHeight);
                stickerView.invalidate();
            }
            loading = false;
        }
    }

    /**
     * Returns sourceDir on success and null on any failure, which onPostExecute treats as an
     * error.
     */
    public final File loadDesign(File sourceDir, String fileName) {
        AssetLoader assetLoader = AssetLoader.getInstance(activity);
        String[] fontNames = assetLoader.listFonts();
        // Without a font list, saved font indexes cannot be resolved, so the whole load is
        // abandoned.
        if (fontNames == null) {
            return null;
        }
        List<Typeface> typefaces = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // typefaces and names are filled in the same order as listFonts, so a text layer's saved
        // fontIndex selects the matching entry in both lists.
        for (String name : fontNames) {
            typefaces.add(Typeface.createFromAsset(activity.getAssets(), "fonts/" + name));
            names.add(name);
        }

        FileStore fileStore = FileStore.getInstance(activity);
        File file = fileStore.getFile(fileName + ".json", sourceDir);
        try {
            // Lines are joined without their breaks; JSON needs no line breaks between tokens and
            // cannot contain raw ones inside strings, so parsing is unaffected.
            BufferedReader br = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

            // Gson picks the concrete layer class from the type label in each JSON object; a label
            // other than Image, Text or Art raises a JsonParseException, which the
            // RuntimeException catch turns into a null result.
            RuntimeTypeAdapterFactory layerRegistry = RuntimeTypeAdapterFactory.of(LayerSticker.class)
                    .registerSubtype(LayerImage.class, "Image")
                    .registerSubtype(LayerText.class, "Text")
                    .registerSubtype(LayerArt.class, "Art");

            // The base class InfoRatio is itself registered under "Ratio", so a design info entry
            // can deserialize as either the base class or InfoSize.
            RuntimeTypeAdapterFactory ratioRegistry = RuntimeTypeAdapterFactory.of(InfoRatio.class)
                    .registerSubtype(InfoRatio.class, "Ratio")
                    .registerSubtype(InfoSize.class, "Size");

            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(layerRegistry)
                    .registerTypeAdapterFactory(ratioRegistry)
                    .create();

            DesignFile designFile = gson.fromJson(sb.toString(), DesignFile.class);

            LayerBackground background = designFile.layerBackground;
            // valueOf throws IllegalArgumentException for an unknown name, which fails the load
            // below.
            PosterBackground.Shape shape = PosterBackground.Shape.valueOf(background.backgroundShape);
            PosterBackground.Style type = PosterBackground.Style.valueOf(background.backgroundType);
            // The direction is parsed only for a GRADIENT background with gradientType 0, and it
            // is parsed here on the worker thread so a bad name fails inside the try block instead
            // of inside the UI runnable.
            PosterBackground.GradientDirection direction = type == PosterBackground.Style.GRADIENT && background.gradientType == 0
                    ? PosterBackground.GradientDirection.valueOf(background.gradientDirection) : null;
            // The background is set on the UI thread. This runnable is posted before the one that
            // attaches the stickers.
            activity.runOnUiThread(() -> {
                // Everything in this runnable reads the local copies captured above, so no further
                // parsing happens on the UI thread.
                stickerView.setBgShape(shape);
                switch (type) {
                    case COLOR:
                        stickerView.setBgStyle(PosterBackground.Style.COLOR);
                        stickerView.setBgColor(background.backgroundColor);
                        stickerView.setBgAlpha(background.backgroundAlpha);
                        break;
                    case TEXTURE:
                        // The PNG file is preferred and the WEBP file is the fallback; if neither
                        // can be decoded, decodeFile yields null and that is what reaches the
                        // view. The same pattern is used for the image and background styles.
                        if (new File(sourceDir.getPath() + "/" + "texture.png").exists()) {
                            stickerView.setBgMaterial(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + "texture.png"));
                        } else {
                            stickerView.setBgMaterial(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + "texture.webp"));
                        }
                        stickerView.setBgStyle(PosterBackground.Style.TEXTURE);
                        stickerView.setBgAlpha(background.backgroundAlpha);
                        stickerView.setTextureScale(background.backgroundTextureScale);
                        break;
                    case IMAGE:
                        if (new File(sourceDir.getPath() + "/" + "image.png").exists()) {
                            stickerView.setBgMaterial(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + "image.png"));
                        } else {
                            stickerView.setBgMaterial(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + "image.webp"));
                        }

                        stickerView.setBgAlpha(background.backgroundAlpha);
                        stickerView.setBgStyle(PosterBackground.Style.IMAGE);
                        break;
                    case GRADIENT:
                        stickerView.setBgStyle(PosterBackground.Style.GRADIENT);
                        stickerView.setBgAlpha(background.backgroundAlpha);
                        // gradientType 0 uses the start and end colours with the parsed direction;
                        // any other value uses gradientRadialPercent and no direction.
                        stickerView.setGradientStyle(background.gradientType);
                        if (background.gradientType == 0) {
                            stickerView.setBgStartColor(background.gradientStart);
                            stickerView.setBgEndColor(background.gradientEnd);
                            stickerView.setDirection(direction);
                        } else {
                            stickerView.setGradientRadiusPercent(background.gradientRadialPercent);
                            stickerView.setBgStartColor(background.gradientStart);
                            stickerView.setBgEndColor(background.gradientEnd);
                        }
                        break;
                    case BACKGROUND:
                        if (new File(sourceDir.getPath() + "/" + "background.png").exists()) {
                            stickerView.setBgMaterial(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + "background.png"));
                        } else {
                            stickerView.setBgMaterial(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + "background.webp"));
                        }

                        stickerView.setBgStyle(PosterBackground.Style.BACKGROUND);
                        stickerView.setBgAlpha(background.backgroundAlpha);
                        break;
                }

                // The effect bitmap is decoded on the UI thread from a file name taken from the
                // JSON and stored relative to the design directory.
                if (background.isUsingEffect) {
                    Bitmap bmp = BitmapFactory.decodeFile(sourceDir.getPath() + "/" + background.backgroundEffect);
                    stickerView.setBackgroundEffect(bmp);
                    stickerView.setUsingEffect(true);
                    stickerView.setBackgroudEffectAlpha(background.backgroundEffectAlpha);
                } else {
                    stickerView.setUsingEffect(false);
                }
            });

            List<LayerSticker> layers = designFile.layers;
            List<Sticker> stickers = new ArrayList<>();
            List<Matrix> matrices = new ArrayList<>();
            // Each branch appends exactly one sticker and one matrix, keeping the two lists
            // aligned; a layer of any other subclass is skipped in both.
            for (LayerSticker layer : layers) {
                if (layer instanceof LayerImage) {
                    LayerImage image = (LayerImage) layer;
                    Bitmap bmp = BitmapFactory.decodeFile(sourceDir.getPath() + "/" + image.imageName);
                    ImageSticker imageSticker = new ImageSticker(bmp);
                    imageSticker.setAlpha(image.imageAlpha);
                    // When both flags are set, the colour filter wins and the colour level is
                    // ignored.
                    if (image.isUsingColorFilter) {
                        int color = image.colorFilter;
                        imageSticker.setUsingColorFilter(true);
                        imageSticker.setColorFilter(color);
                    } else {
                        if (image.isUsingColorLevel) {
                            int color = image.colorLevel;
                            imageSticker.setUsingColorLevel(true);
                            imageSticker.setColorLevel(color);

                        }
                    }

                    imageSticker.setRotationX(image.XRotation);
                    imageSticker.setRotationY(image.YRotation);
                    imageSticker.setRotationZ(image.ZRotation);
                    imageSticker.setLocked(image.lock);
                    Matrix matrix = new Matrix();
                    // setValues reads nine floats; a shorter saved array throws, and that
                    // exception ends the load with null.
                    matrix.setValues(image.matrix);
                    stickers.add(imageSticker);
                    matrices.add(matrix);

                } else if (layer instanceof LayerArt) {
                    LayerArt art = (LayerArt) layer;
                    Drawable d = Drawable.createFromPath(sourceDir.getPath() + "/" + art.artName);
                    ArtSticker artSticker = new ArtSticker(d);
                    // Alpha and tinting are applied to the drawable rather than to the sticker:
                    // SRC_ATOP for a filter and MULTIPLY for a level.
                    d.setAlpha(art.artAlpha);
                    if (art.isUsingColorFilter) {
                        d.setColorFilter(art.colorFilter, PorterDuff.Mode.SRC_ATOP);
                    } else {
                        if (art.isUsingColorLevel) {
                            d.setColorFilter(art.colorLevel, PorterDuff.Mode.MULTIPLY);
                        }
                    }
                    artSticker.setRotationX(art.XRotation);
                    artSticker.setRotationY(art.YRotation);
                    artSticker.setRotationZ(art.ZRotation);
                    artSticker.setLocked(art.lock);
                    Matrix matrix = new Matrix();
                    matrix.setValues(art.matrix);
                    int instrictWidth = art.instrictWidth;
                    // Rescale the saved matrix from the stored width to the loaded sticker's width
                    if (instrictWidth != 0) {
                        // For example, a stored width of 200 and a loaded width of 100 give w = 2,
                        // and preScale doubles the sticker in its local space before the saved
                        // transform is applied, so its on-screen size matches what was saved.
                        float w = 1f * instrictWidth / artSticker.getWidth();
                        matrix.preScale(w, w);
                    }


                    stickers.add(artSticker);
                    matrices.add(matrix);
                } else if (layer instanceof LayerText) {
                    LayerText text = (LayerText) layer;
                    TextSticker textSticker = new TextSticker(activity);
                    textSticker.setText(text.text);
                    textSticker.setTextAlign(text.align);

                    // The text style is reset to 0 here; the saved layer carries no style value to
                    // restore.
                    textSticker.setTextStyle(0);
                    Matrix matrix = new Matrix();
                    matrix.setValues(text.matrix);
                    // An empty or null font name means the font was stored by index into the
                    // preloaded asset lists; an index of -1 keeps the sticker's default typeface,
                    // and an index outside the list throws and fails the load.
                    if ("".equals(text.fontName) || text.fontName == null) {
                        if (text.fontIndex != -1) {
                            textSticker.setTypeface(typefaces.get(text.fontIndex), text.fontIndex);
                            textSticker.setFontName(names.get(text.fontIndex));
                        }
                    } else {
                        textSticker.setTypeface(AssetLoader.getInstance(activity).loadTypeface(text.fontName));
                        textSticker.setFontName(text.fontName);
                    }

                    // A saved size of 0 keeps the sticker's own default size.
                    if (text.textSize != 0) {
                        textSticker.setTextSize(text.textSize);
                    }
                    textSticker.setAlpha(text.textAlpha);
                    textSticker.setTextColor(((LayerText) layer).textColor);

                    if (text.haveShadow) {
                        textSticker.setShadowColor(text.shadowColor);
                        textSticker.setShadowRadius(text.shadowLevel);
                    }

                    // 0 selects a colour background and 1 a texture decoded from the design
                    // directory; any other value leaves the text without a background.
                    if (text.haveBackground == 0) {
                        textSticker.setBackgroundType(TextSticker.BackgroundType.COLOR);
                        textSticker.setBackgroundColor(text.backgroundColor);
                        textSticker.setBackgroundAlpha(text.backgroundAlpha);
                    } else if (text.haveBackground == 1) {
                        textSticker.setBackgroundType(TextSticker.BackgroundType.TEXTURE);
                        textSticker.setBackgroundAlpha(text.backgroundAlpha);
                        textSticker.setBackgroundTexture(BitmapFactory.decodeFile(sourceDir.getPath() + "/" + text.backgroundTexture));
                    }
                    textSticker.setRotationX(text.XRotation);
                    textSticker.setRotationY(text.YRotation);
                    textSticker.setRotationZ(text.ZRotation);
                    textSticker.setLocked(text.lock);
                    // Called after text, font, size, shadow and background are all set, so the
                    // measured size reflects every property.
                    textSticker.resizeText();
                    stickers.add(textSticker);
                    matrices.add(matrix);
                }
            }


            designInfo = designFile.posterAtDesignInfo;

            // This runnable is queued after the background runnable, so the background is in place
            // before the stickers are added.
            activity.runOnUiThread(() -> applyMatrices(stickers, matrices));
            return sourceDir;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPause() {
        // The dialog is dropped after it is dismissed, so the later null check in onPostExecute
        // skips dismissing a dialog whose window is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The old content is removed before the background work starts, so the loaded stickers are
        // never added on top of stickers already in the view.
        progressDialog.show();
        layerListView.clear();
        stickerView.removeAllStickers();
        loading = true;
    }
}

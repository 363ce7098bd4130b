/*
 * Shows the user's saved designs as a two-column grid of images read from MediaStore, and lets the
 * user open or delete each one. onCreate builds the adapter first, then attaches it to the
 * RecyclerView, then starts LoadImagesTask, whose background queries feed the items list and whose
 * completion refreshes the grid and the empty message. A long press records selectedPosition and
 * selectedItem before offering open or delete, and onActivityResult uses those two fields to retry
 * a delete after the user grants access. Back presses, including the toolbar arrow, show an ad
 * before the activity finishes.
 */
package com.solvenor.postermaker.mydesign;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.Transition;

import app.adapter.DesignItemAdapter;
import app.binding.MyDesignImageBinding;

import com.lanbenix.adsmodule.AdManager;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.base.BaseActivity;
import com.solvenor.postermaker.utils.AndroidVersions;
import com.solvenor.postermaker.utils.BitmapUtils;
import com.solvenor.postermaker.utils.UriHelper;

import ui.FileActionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.solvenor.postermaker.model.DesignItem;

public class MyDesignImageActivity extends BaseActivity {
    public final static String CLASS_NAME = "com.solvenor.postermaker.mydesign.MyDesignImageActivity";
    /**
     * Request code for the system consent screen launched when the resolver refuses a delete; a
     * RESULT_OK reply makes onActivityResult repeat the delete.
     */
    public final static int REQUEST_DELETE = 1021;
    /**
     * Request code for the details screen; a RESULT_OK reply carrying key_go_home set to true
     * closes this activity as well.
     */
    public static final int REQUEST_DETAILS = 0;

    /**
     * Extra key under which the image's content Uri is passed to LogoDetailsActivity, both on tap
     * and from the long-press open option.
     */
    public final static String KEY_IMAGE_URI = "key_image_uri";
    public final static String KEY_ALLOW_DELETE = "key_allow_delete";
    public MyDesignImageBinding binding;
    public DesignItemAdapter adapter;
    /**
     * LoadImagesTask clears and refills this same list object rather than replacing it, then
     * notifies the adapter.
     */
    public List<DesignItem> items = new ArrayList<>();
    /**
     * Item and grid position of the last long-pressed entry, kept so a delete can be repeated when
     * the consent screen returns.
     */
    public DesignItem selectedItem;
    public int selectedPosition;


    /**
     * Shows the empty message exactly when the adapter reports zero items; call it after every
     * load or removal.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
        }
    }

    private static Transition createFadeTransition() {
        Transition transition = new androidx.transition.Fade();
        transition.setDuration(200);
        transition.setInterpolator(new AccelerateDecelerateInterpolator());
        return transition;
    }

    private void setupRecyclerView() {
        // Two columns, matching columnCount in setupAdapter, which sizes the preview bitmap to one
        // column; keep the two values in step.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setEmptyViewVisible(boolean isVisible) {
        if (isVisible) {
            binding.layoutMessage.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyDesignImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_poster);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
        // The adapter must exist before setupRecyclerView attaches it and before LoadImagesTask's
        // onPostExecute notifies it.
        setupAdapter();

        setupRecyclerView();
        // Loading runs off the main thread; the progress bar stays visible and the grid empty
        // until onPostExecute runs.
        new LoadImagesTask().execute();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                // Every back press goes through the ad manager, and the activity finishes only in
                // the callback run after it.
                AdManager.getInstance().showAdThen(MyDesignImageActivity.this, () -> finishActivity());

            }

            private void finishActivity() {
                MyDesignImageActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Routes the toolbar arrow through the back dispatcher, so it gets the same
            // ad-then-finish handling as the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Queries both folders in the background and publishes the combined list on the main thread:
     * banner images first, then poster images, each group newest first.
     */
    public class LoadImagesTask extends AsyncTask<String, Integer, List<DesignItem>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<DesignItem> doInBackground(String... strings) {
            List<DesignItem> bannerItems = new ArrayList<>();
            bannerItems.addAll(queryBannerMakerImages());
            bannerItems.addAll(queryPosterMakerImages());
            return bannerItems;
        }

        @Override
        public void onPostExecute(List<DesignItem> bannerItems) {
            super.onPostExecute(bannerItems);
            getItems(MyDesignImageActivity.this).clear();
            getItems(MyDesignImageActivity.this).addAll(bannerItems);
            getAdapter(MyDesignImageActivity.this).notifyDataSetChanged();
            refreshEmptyState(MyDesignImageActivity.this);
            getBinding(MyDesignImageActivity.this).progressBar.setVisibility(View.GONE);
        }

        public final List<DesignItem> queryBannerMakerImages() {
            List<DesignItem> bannerItems = new ArrayList<>();
            String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = new String[]{"BannerMaker"};
            // Rows come back in ascending DATE_ADDED order, so walking from the last row backwards
            // yields the newest image first.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED);
            // A null cursor yields an empty list for this folder instead of an error.
            if (null == cursor)
                return bannerItems;
            // On an empty cursor moveToLast fails and isBeforeFirst is already true, so the loop
            // body never runs.
            cursor.moveToLast();
            while (!cursor.isBeforeFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                // Each item keeps a content Uri built from the row id, for example id 42 gives
                // EXTERNAL_CONTENT_URI with 42 appended; delete and details both use this Uri.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                DesignItem designItem = new DesignItem(id, displayName, uri, false);
                bannerItems.add(designItem);
                cursor.moveToPrevious();
            }
            cursor.close();
            return bannerItems;
        }

        /**
         * Same query and newest-first walk as queryBannerMakerImages, but for the PosterMaker
         * bucket.
         */
        public final List<DesignItem> queryPosterMakerImages() {
            List<DesignItem> bannerItems = new ArrayList<>();
            String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = new String[]{"PosterMaker"};
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED);
            if (null == cursor)
                return bannerItems;
            cursor.moveToLast();
            while (!cursor.isBeforeFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                DesignItem designItem = new DesignItem(id, displayName, uri, false);
                bannerItems.add(designItem);
                cursor.moveToPrevious();
            }
            cursor.close();
            return bannerItems;
        }
    }

    /**
     * Static accessors give the inner task and listeners direct access to the activity's fields;
     * getItems returns the list as a raw List.
     */
    public static MyDesignImageBinding getBinding(MyDesignImageActivity activity) {
        return activity.binding;
    }

    public static DesignItemAdapter getAdapter(MyDesignImageActivity activity) {
        return activity.adapter;
    }

    public static List getItems(MyDesignImageActivity activity) {
        return activity.items;
    }

    public static void setSelectedItem(MyDesignImageActivity activity, DesignItem item) {
        activity.selectedItem = item;
    }

    public static void setSelectedPosition(MyDesignImageActivity activity, int position) {
        activity.selectedPosition = position;
    }

    private void setupAdapter() {
        // Each grid item is a square half the screen width
        int imageRadius = (int) (10f * getResources().getDisplayMetrics().density);
        int columnCount = 2;
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point screenPoint = new Point();
        display.getSize(screenPoint);
        // Example: a 1080 px wide screen gives 540 px columns, so a 540 by 540 preview; at density
        // 3.0 the corner radius is 30 px.
        int desireWidthColumn = screenPoint.x / columnCount;
        int desireItemSize = desireWidthColumn;
        // Built once for the whole grid and given to the adapter through setPreviewBitmap.
        Bitmap previewBitmap = BitmapUtils.createPatternBitmap(desireItemSize, desireItemSize, imageRadius);
        adapter = new DesignItemAdapter();
        adapter.setPreviewBitmap(previewBitmap);
        adapter.setItems(items);
        adapter.setListener(new DesignItemAdapter.DesignItemListener() {
            @Override
            public void onItemLongPress(int position, DesignItem item) {
                // Saved before any dialog opens, because a delete that needs consent finishes in
                // onActivityResult, which reads the target from these fields.
                selectedPosition = position;
                selectedItem = item;
                FileActionDialog.create(MyDesignImageActivity.this)
                        .setOpenListener(view -> openDetails(item, view))
                        .setDeleteListener(view -> showDeleteConfirm(position, item, view))
                        .show();

            }

            @Override
            public void onItemClick(DesignItem item) {
                // A tap opens details directly; a long press offers the same action through
                // FileActionDialog's open option.
                Intent intent = new Intent(MyDesignImageActivity.this, LogoDetailsActivity.class);
                intent.putExtra(KEY_IMAGE_URI, item.uri);
                startActivityForResult(intent, REQUEST_DETAILS);
            }

            public final void openDetails(DesignItem item, View view) {
                Intent intent = new Intent(MyDesignImageActivity.this, LogoDetailsActivity.class);
                intent.putExtra(KEY_IMAGE_URI, item.uri);
                startActivityForResult(intent, REQUEST_DETAILS);
            }

            public final void showDeleteConfirm(int position, DesignItem item, View view) {
                new AlertDialog.Builder(MyDesignImageActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_confirm_message)
                        .setPositiveButton(R.string.delete, (dialogInterface, i) -> {
                            deleteItem(position, item, dialogInterface, i);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
                            dismissDialog(dialogInterface, i);
                        }).create().show();
            }

            private void dismissDialog(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }

            // Runs on the positive button: deletes through deleteImage, then rechecks whether the
            // grid is now empty.
            public final void deleteItem(int position, DesignItem item, DialogInterface dialogInterface, int i) {
                removeItem(MyDesignImageActivity.this, position, item);
                refreshEmptyState(MyDesignImageActivity.this);
            }

        });
    }

    public static void refreshEmptyState(MyDesignImageActivity activity) {
        activity.updateEmptyState();
    }

    public static void removeItem(MyDesignImageActivity activity, int position, DesignItem item) {
        activity.deleteImage(position, item);
    }


    /**
     * Removes the image from storage, then from the adapter at position, and shows a success
     * toast; the grid changes only once the storage deletion succeeds.
     */
    public final void deleteImage(int position, DesignItem item) {
        if (AndroidVersions.isAtLeastQ()) {
            try {
                // Use content uri
                getContentResolver().delete(item.uri, null, null);
                // Reached only when the resolver call returns without throwing, so a refused
                // delete leaves the item in place.
                adapter.removeItem(position);
                Toast.makeText(MyDesignImageActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                // Only a recoverable refusal can be put to the user; any other leaves the item in
                // place, as a failed delete does below.
                if (!(e instanceof RecoverableSecurityException)) {
                    return;
                }
                RecoverableSecurityException recoverableSecurityException;
                recoverableSecurityException = (RecoverableSecurityException) e;
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                try {
                    startIntentSenderForResult(intentSender, REQUEST_DELETE, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        } else {
            // Delete the file directly and ask the media scanner to rescan it
            String photoPath = UriHelper.getPath(this, item.uri);
            File file = new File(photoPath);
            if (file.delete()) {
                // The scan broadcast lets MediaStore drop its row for the removed file; the
                // adapter loses the item only when file.delete returned true.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                adapter.removeItem(position);
                Toast.makeText(MyDesignImageActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode tells which launch this reply belongs to; other codes are handled by super
        // only.
        switch (requestCode) {
            case REQUEST_DETAILS:
                if (resultCode == RESULT_OK) {
                    if (data.hasExtra("key_go_home")
                            && data.getBooleanExtra("key_go_home", false)) {
                        finish();
                    }
                }
                break;
            case REQUEST_DELETE:
                if (resultCode == RESULT_OK) {
                    // Repeats the same delete now that the user has allowed it, using the item and
                    // position saved at long press.
                    deleteImage(selectedPosition, selectedItem);
                    updateEmptyState();
                }
                break;
        }
    }

}

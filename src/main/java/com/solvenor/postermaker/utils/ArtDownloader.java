package com.solvenor.postermaker.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvenor.postermaker.model.Art;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads art files into files/art over a plain URL connection and reports progress to an
 * optional listener on the UI thread.
 */
public class ArtDownloader {

    public static final String ART_DIR = "art";

    /**
     * Tải xuống tệp từ URL về và lưu vào thư mục bộ nhớ ứng dụng.
     *
     * @param activity     Activity của bạn
     * @param urlString    đường dẫn URL của tệp
     * @param listener     lắng nghe tiến trình tải về. Có thể {@code null} nếu không dùng nữa.
     */
    public static void downloadFile(
            final Activity activity,
            File file,
            final String urlString,
            final DownloadListener listener
    ) {
        // onStart fires before the network check, so an offline call sees onStart followed by
        // onFinished.
        if (listener != null) {
            listener.onStart();
        }

        // Kiểm tra mạng
        if (!isNetworkAvailable(activity)) {
            if (listener != null) {
                // No network is reported as onFinished with isTimeout true and an empty message.
                listener.onFinished(true, "");
            }
            return;
        }


        // Thực hiện tải về trong thread riêng
        new Thread(() -> {
            // The copy runs on a new thread. Every listener call is posted back through
            // activity.runOnUiThread.
            performDownload(urlString, file, listener, activity);
        }).start();
    }

    /**
     * Tải xuống Art từ URL và lưu vào thư mục bộ nhớ ứng dụng.
     *
     * @param activity     Activity của bạn
     * @param art    đối tượng art
     * @param listener     lắng nghe tiến trình tải về. Có thể {@code null} nếu không dùng nữa.
     */
    public static void downloadArt( Activity activity,  Art art,  DownloadListener listener) {
        File file = getArtFile(activity, art);
        downloadFile(activity,file,art.getFullPath(),listener);
    }

    public static boolean isArtDownloaded(Context context, Art art) {
        final File file = new File(getArtDir(context), art.getName());
        return file.exists();
    }
    /**
     * The file name is art.getName() inside getArtDir, the same path that isArtDownloaded checks.
     */
    public static File getArtFile(Context context, Art art) {
        return new File(getArtDir(context), art.getName());
    }

    /**
     * Creates the directory on first use, so callers can write into it directly.
     */
    public static File getArtDir(Context context) {
        final File dir = new File(context.getFilesDir(), ART_DIR);

        // Tạo thư mục nếu chưa tồn tại
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Kiểm tra kết nối mạng.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when an active network exists and reports itself connected. A missing
        // ConnectivityManager counts as offline.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = (activeNetwork != null && activeNetwork.isConnected());
        }
        return isConnected;
    }

    /** Thực hiện tải về và lưu tệp. */
    public static void performDownload(
            String urlString,
            File savedFile,
            DownloadListener listener,
            Activity activity
    ) {
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();

            // Lấy tổng kích thước (nếu server trả về). Nếu không có, fileLength = -1
            int fileLength = connection.getContentLength();

            // Tạo InputStream và OutputStream
            try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                 OutputStream output = new FileOutputStream(savedFile)) {

                byte[] data = new byte[1024];
                long totalBytes = 0;
                int count;

                // Đọc từ input và ghi vào output
                while ((count = input.read(data)) != -1) {
                    totalBytes += count;

                    // Cập nhật tiến độ
                    if (listener != null) {
                        // totalBytes keeps changing, so the lambda captures a final copy of it.
                        final long currentBytes = totalBytes;

                        // Progress is posted once per read of up to 1024 bytes, before that chunk
                        // is written.
                        activity.runOnUiThread(() -> {
                            // % tiến độ
                            reportProgress(listener,currentBytes,fileLength);
                        });
                    }

                    output.write(data, 0, count);
                }

                // Báo hoàn thành
                if (listener != null) {
                    // onComplete is posted before the output is flushed and closed.
                    activity.runOnUiThread(() -> {
                        listener.onComplete();
                    });
                }

                // Đóng luồng
                output.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A partial file would later count as downloaded.
            savedFile.delete();
            if (listener != null) {
                activity.runOnUiThread(() -> {
                    reportError(listener,e);
                });
            }
        }
    }

    /**
     * Read and write errors arrive as onFinished with isTimeout false and the exception message.
     */
    public static void reportError(DownloadListener listener, IOException e) {
        listener.onFinished(false,e.getMessage());
    }

    public static void reportProgress(DownloadListener listener, long currentBytes, int fileLength) {
        // Multiplying in long avoids int overflow on large files. For example, 512 of 2048 bytes
        // gives 512*100/2048 = 25. Without a known length (-1 or 0) there is no percentage.
        if (fileLength <= 0) {
            return;
        }
        int progress = (int) (currentBytes * 100 / fileLength);
        listener.onProgress(progress);
    }

    /**
     * Interface dùng để callback về tiến trình tải tệp:
     * - onStart (bắt đầu)
     * - onProgress (đang tải)
     * - onComplete (hoàn thành)
     * - onFinished (lỗi)
     */
    public interface DownloadListener {
        /**
         * onFinished covers both the offline case (isTimeout true) and I/O errors (isTimeout
         * false).
         */
        void onStart();
        void onProgress(int progressPercent);
        void onComplete();
        void onFinished(boolean isTimeout,String message);
    }
}

/*
 * Downloads a URL to a named file asynchronously through one shared OkHttpClient. download picks
 * the app's external files directory, or the cache directory if that is unavailable, and enqueues
 * the call. The callback streams the body to disk in 8 KB chunks and reports whole-percent
 * progress only when the value changes. On success the listener gets the absolute path. An HTTP
 * error, a missing body or an IO failure deletes the partial file and reports the failure.
 */
package com.example.sjscshd.source.network.http;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载管理（用于下载更新的安装包）
 * The download runs on okhttp's worker thread, so every listener callback comes from that thread;
 * callers post to a main-thread Handler before touching views.
 */
public class HttpManager {
    private static HttpManager instance;
    private final OkHttpClient mOkHttpClient;

    private HttpManager() {
        mOkHttpClient = new OkHttpClient();
    }

    /**
     * synchronized so two threads cannot both see null and each build a client.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param fileName 保存的文件名，已存在的同名文件会被覆盖
     * @param listener 下载监听
     */
    public void download(Context context, String url, String fileName, final OnDownloadListener listener) {
        //保存到应用的外部文件目录，不可用时保存到缓存目录（两者都在 FileProvider 的路径内）
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File file = new File(dir, fileName);
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body even when the status check below throws.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Thrown so a bad status takes the same delete-and-fail path as a read
                        // error.
                        throw new IOException("下载失败，HTTP " + response.code());
                    }
                    // contentLength is -1 when the server declares no length, and the check below
                    // then skips progress.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            //长度未知时不报告进度，只在完成时报告
                            if (total > 0) {
                                // Multiplying before dividing keeps integer precision: for 4,096
                                // of 10,000 bytes, 409,600 / 10,000 = 40.
                                int progress = (int) (sum * 100 / total);
                                // Because sum only grows, at most 101 distinct values (0–100)
                                // reach the listener, not one call per chunk.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                        fos.flush();
                    }
                    // Runs after both streams are closed, so the file is complete when the
                    // listener gets its path.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    //删除不完整的文件
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    /**
     * 下载监听，回调在下载线程中执行
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         *
         * @param path 文件的绝对路径
         */
        void onDownloadSuccess(String path);

        /**
         * 下载进度
         *
         * @param progress 百分比 0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}

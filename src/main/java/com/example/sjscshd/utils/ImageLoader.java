/*
 * load records the latest URL asked for each ImageView. It serves a bitmap from the in-memory LRU
 * cache when one exists and otherwise hands the download to a pool of three threads. The
 * main-thread callback shows the result only if that view still maps to the same URL. The cache
 * and the request map are shared by all callers.
 */
package com.example.sjscshd.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络图片加载：在后台线程用 okhttp 下载并解码，回到主线程设置到 ImageView。
 * 列表里的 ImageView 会被复用，所以只把图片设给最后一次请求它的那个地址。
 */
public class ImageLoader {
    /**
     * One shared client reuses connections across all downloads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * At most three downloads run at once; the rest wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keys are held weakly, so views that are no longer referenced drop out. The map is
     * unsynchronized and is read and written only in load and in the posted main-thread callback.
     */
    private static final Map<ImageView, String> requests = new WeakHashMap<>();
    private static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** 加载图片 */
    public static void load(String url, ImageView imageView) {
        load(url, imageView, false);
    }

    /** 加载头像（圆形） */
    public static void loadFavicon(String url, ImageView imageView) {
        load(url, imageView, true);
    }

    private static void load(final String url, final ImageView imageView, final boolean circle) {
        // put returns the URL this view asked for before, if any.
        String previous = requests.put(imageView, url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            // Since the map already points at this URL, a slower earlier download for the same
            // view will not overwrite this image.
            show(imageView, cached, circle);
            return;
        }
        if (previous != null && !previous.equals(url)) {
            // 复用的控件先清掉上一张图
            imageView.setImageDrawable(null);
        }
        // getWidth is 0 before layout, so the screen width is used instead.
        final int width = imageView.getWidth() > 0 ? imageView.getWidth()
                : imageView.getResources().getDisplayMetrics().widthPixels;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, width);
                // A failed download is not cached and leaves the view as it was.
                if (bitmap == null) {
                    return;
                }
                cache.put(url, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reused view that has since been asked for another URL is skipped,
                        // though the bitmap stays cached.
                        if (url.equals(requests.get(imageView))) {
                            show(imageView, bitmap, circle);
                        }
                    }
                });
            }
        });
    }

    /** 下载并按控件宽度缩小解码，失败返回null */
    private static Bitmap download(String url, int width) {
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            try {
                // A non-2xx status or a missing body counts as failure.
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                int sample = 1;
                // Sample halves only while the result stays at least the target width. A 4000 px
                // image with width 1080 gets sample 2 (2000 px), because 4000/4 = 1000 would fall
                // below 1080.
                while (options.outWidth / (sample * 2) >= width) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } finally {
                // Closing in finally releases the connection, including on the early return.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void show(ImageView imageView, Bitmap bitmap, boolean circle) {
        if (circle) {
            // setCircular clips the bitmap to a circle sized to its shorter side.
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            drawable.setCircular(true);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}

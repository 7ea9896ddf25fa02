/*
 * Saves bitmaps as JPEG files in the app folder on external storage, and decodes images from
 * content URIs. Both methods close their streams whether or not the work succeeds.
 */
package com.example.sjscshd.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * 应用图片目录，以分隔符结尾，文件名可直接拼在后面
     */
    public static String SDPATH = Environment.getExternalStorageDirectory()
            + File.separator + "sjscsfd" + File.separator;
    /** saveBitmap 保存的文件后缀 */
    public static String suffix = ".jpg";

    /**
     * 把图片保存为 SDPATH + name + suffix 的JPEG文件，同名文件会被覆盖
     */
    public static boolean saveBitmap(Bitmap bm, String name) {
        // mkdirs result is unchecked; if it fails, the stream open throws and the method returns
        // false.
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(SDPATH + name + suffix));
            // Quality 90 out of 100. The result is taken before finally closes the stream.
            return bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    // A close failure is only logged and does not change the value already
                    // returned.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取 uri 指向的图片并关闭其输入流；打不开时抛出 FileNotFoundException
     */
    public static Bitmap decodeBitmap(ContentResolver cr, Uri uri) throws FileNotFoundException {
        // A missing resource throws FileNotFoundException to the caller. Data that cannot be
        // decoded makes decodeStream return null.
        InputStream in = cr.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // openInputStream can return null when the provider fails, hence the check before
            // closing.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

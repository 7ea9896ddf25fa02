/*
 * Exports a purchase list in two calls that must come in order. initExcel creates the workbook
 * with its header row and stores that header in a static field. writeObjListToExcel then reopens
 * the same file, appends one row per item, and either renders print pages with drawPage or shares
 * the file. drawPage reads the stored header, so the header comes from the latest initExcel call.
 * Both calls take the path without its suffix.
 */
package com.example.sjscshd.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextPaint;
import android.text.TextUtils;

import com.example.sjscshd.model.PurchasePrntModel;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.HistoriOrderEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 采购单导出：用 jxl 写成 Excel 工作簿（.xls）；调用方给的文件名不带后缀，这里统一加 ".xls"。
 * type 1 打印：把表格画成图片存到 FileUtils.SDPATH，发 HistoriOrderEvent 交给页面打印；
 * type 2 分享：用系统分享发送表格文件。
 */
public class ExcelUtil {
    /**
     * Appended to every fileName, so both methods address the same file.
     */
    private static final String SUFFIX = ".xls";
    /** 打印图片每页的行数 */
    private static final int PAGE_ROWS = 25;
    /** initExcel 写入的表头，打印图片时也画在每页第一行 */
    private static String[] header;

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * mkdirs also creates missing parents; its result is not checked.
     */
    public static void makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** 新建（覆盖）表格文件并写入表头 */
    public static void initExcel(String fileName, String[] colName) {
        header = colName;
        // book is reset to null after a successful close, so finally closes it only when an
        // exception came first.
        WritableWorkbook book = null;
        try {
            book = Workbook.createWorkbook(new File(fileName + SUFFIX));
            // On a new sheet getRows is 0, so the header lands on row 0.
            addRow(book.createSheet("采购单", 0), colName);
            book.write();
            book.close();
            book = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (book != null) {
                try {
                    book.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** 追加数据行，然后按 type 打印或分享 */
    public static void writeObjListToExcel(List<PurchasePrntModel> list, String fileName, Context context, int type) {
        List<String[]> rows = new ArrayList<>();
        // Rows are numbered from 1 (item i=0 gets "1"). The six columns line up with the six
        // column widths in drawPage.
        for (int i = 0; i < list.size(); i++) {
            PurchasePrntModel model = list.get(i);
            rows.add(new String[]{String.valueOf(i + 1), model.subject, model.getPrice(),
                    model.getAllPrice(), model.getWeight(), String.valueOf(model.buyNumber)});
        }
        File file = new File(fileName + SUFFIX);
        Workbook old = null;
        WritableWorkbook book = null;
        try {
            // jxl cannot append in place. It reads the existing workbook and writes a copy over
            // the same file. If this fails, for example because initExcel never created the file,
            // the method shows a toast and returns without printing or sharing.
            old = Workbook.getWorkbook(file);
            book = Workbook.createWorkbook(file, old);
            for (String[] row : rows) {
                addRow(book.getSheet(0), row);
            }
            book.write();
            book.close();
            book = null;
            // The source workbook is closed only after the copy has been written and closed.
            old.close();
            old = null;
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show("导出失败");
            return;
        } finally {
            if (book != null) {
                try {
                    book.close();
                } catch (Exception ignored) {
                }
            }
            if (old != null) {
                old.close();
            }
        }
        if (type == 1) {
            List<String> paths = new ArrayList<>();
            // The page title is the file name without its directories.
            String title = new File(fileName).getName();
            // Pages hold 25 rows each: 60 rows give pages starting at 0, 25 and 50 with 25, 25 and
            // 10 rows, named title-1, title-2 and title-3.
            for (int start = 0; start < rows.size(); start += PAGE_ROWS) {
                Bitmap page = drawPage(title, rows.subList(start, Math.min(start + PAGE_ROWS, rows.size())));
                String name = title + "-" + (start / PAGE_ROWS + 1);
                // Only pages that were saved are listed. The entries are file names relative to
                // FileUtils.SDPATH, not full paths.
                if (FileUtils.saveBitmap(page, name)) {
                    paths.add(name + FileUtils.suffix);
                }
                // The page is not used after saving, so recycle frees its pixels at once.
                page.recycle();
            }
            // Posted even when paths is empty, for example for an empty list, which draws no
            // pages.
            EventBusUtils.post(new HistoriOrderEvent(paths));
        } else {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, "sjscsfd", file) : Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Gives the receiving app temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享采购单"));
        }
    }

    /** 在表的末尾加一行 */
    private static void addRow(WritableSheet sheet, String[] row) throws Exception {
        // getRows is the row count, which is also the index of the next empty row.
        int r = sheet.getRows();
        for (int i = 0; i < row.length; i++) {
            // String.valueOf turns a null entry into the text "null".
            sheet.addCell(new Label(i, r, String.valueOf(row[i])));
        }
    }

    /** 画一页表格：标题、表头和数据行 */
    private static Bitmap drawPage(String title, List<String[]> rows) {
        int width = 1168;
        int rowHeight = 60;
        // The fractions sum to 1.0. For example, the name column gets 0.28 × 1168 ≈ 327 px.
        float[] columns = {0.08f, 0.28f, 0.16f, 0.16f, 0.16f, 0.16f};
        List<String[]> lines = new ArrayList<>();
        lines.add(header);
        lines.addAll(rows);
        // One extra row height holds the title: 25 data rows plus the header and title give 27 ×
        // 60 = 1620 px. RGB_565 uses half the memory of ARGB_8888 and needs no alpha on a white
        // page.
        Bitmap bitmap = Bitmap.createBitmap(width, rowHeight * (lines.size() + 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(26);
        Paint linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2);
        // ascent is negative, so this baseline centres the text vertically inside a 60 px row.
        float baseline = (rowHeight - textPaint.descent() - textPaint.ascent()) / 2;
        canvas.drawText(title, 10, baseline, textPaint);
        for (int r = 0; r < lines.size(); r++) {
            // Row r starts at (r+1) × rowHeight because the first band holds the title.
            int top = rowHeight * (r + 1);
            canvas.drawLine(0, top, width, top, linePaint);
            float left = 0;
            for (int c = 0; c < columns.length; c++) {
                float cell = width * columns[c];
                // Rows shorter than the column count are padded with empty cells.
                String text = c < lines.get(r).length ? String.valueOf(lines.get(r)[c]) : "";
                // Text is cut with an ellipsis to the cell width minus 16 px, leaving 8 px of
                // padding on each side.
                CharSequence shown = TextUtils.ellipsize(text, textPaint, cell - 16, TextUtils.TruncateAt.END);
                canvas.drawText(shown, 0, shown.length(), left + 8, top + baseline, textPaint);
                left += cell;
            }
        }
        // Vertical lines start below the title, one at each column's left edge beginning at x=0.
        float left = 0;
        for (float column : columns) {
            canvas.drawLine(left, rowHeight, left, bitmap.getHeight(), linePaint);
            left += width * column;
        }
        // The right and bottom borders are drawn at width-1 and height-1 so they fall inside the
        // bitmap.
        canvas.drawLine(width - 1, rowHeight, width - 1, bitmap.getHeight(), linePaint);
        canvas.drawLine(0, bitmap.getHeight() - 1, width, bitmap.getHeight() - 1, linePaint);
        return bitmap;
    }
}

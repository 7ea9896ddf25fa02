package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the HPRT CPCL label printer SDK (cpcl.PrinterHelper), which no registry serves.
 * There is no printer: portOpenBT "opens" a bonded Bluetooth device of the default adapter, the
 * page calls append CPCL lines to the current page in order, and Print() hands the finished page
 * to PRINTED_PAGES (for tests) and to the log.
 */
public class PrinterHelper {
    private static final String TAG = "PrinterHelper";
    public static final String LEFT = "LEFT";
    public static final String CENTER = "CENTER";
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";

    /**
     * Every page printed so far, each as its CPCL text.
     */
    public static final List<String> PRINTED_PAGES = Collections.synchronizedList(new ArrayList<String>());

    private static String openedAddress;
    private static final StringBuilder page = new StringBuilder();

    /**
     * 0 when the address is a bonded device, -1 without a Bluetooth adapter, -2 otherwise.
     */
    public static synchronized int portOpenBT(Context context, String address) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return -1;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                if (device.getAddress().equalsIgnoreCase(address)) {
                    openedAddress = device.getAddress();
                    return 0;
                }
            }
        }
        return -2;
    }

    public static synchronized boolean IsOpened() {
        return openedAddress != null;
    }

    public static synchronized void portClose() throws Exception {
        openedAddress = null;
        page.setLength(0);
    }

    /**
     * Starts a new page: "! offset horizontal-dpi vertical-dpi height quantity".
     */
    public static synchronized void printAreaSize(String offset, String horizontal, String vertical, String height, String qty) throws Exception {
        page.setLength(0);
        line("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + qty);
    }

    public static synchronized void Encoding(String encoding) throws Exception {
        line("ENCODING " + encoding.toUpperCase());
    }

    public static synchronized void Align(String align) throws Exception {
        line(align);
    }

    public static synchronized void Text(String command, String font, String size, String x, String y, String text) throws Exception {
        line(command + " " + font + " " + size + " " + x + " " + y + " " + text);
    }

    public static synchronized void SetBold(String bold) throws Exception {
        line("SETBOLD " + bold);
    }

    public static synchronized void SetMag(String width, String height) throws Exception {
        line("SETMAG " + width + " " + height);
    }

    /**
     * A QR code of model n and unit width u at x, y.
     */
    public static synchronized void PrintQR(String command, String x, String y, String n, String u, String data) throws Exception {
        line(command + " QR " + x + " " + y + " M " + n + " U " + u);
        line("MA," + data);
        line("ENDQR");
    }

    public static synchronized void Form() throws Exception {
        line("FORM");
    }

    /**
     * Hands the page on to the opened printer; without one nothing is printed.
     */
    public static synchronized void Print() throws Exception {
        if (openedAddress == null) {
            throw new Exception("printer port is not opened");
        }
        line("PRINT");
        String finished = page.toString();
        page.setLength(0);
        PRINTED_PAGES.add(finished);
        Log.i(TAG, "print to " + openedAddress + ":\n" + finished);
    }

    private static void line(String s) {
        page.append(s).append("\r\n");
    }
}

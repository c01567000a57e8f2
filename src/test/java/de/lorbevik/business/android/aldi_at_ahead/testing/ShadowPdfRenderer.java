package de.lorbevik.business.android.aldi_at_ahead.testing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in of the platform's native PDF renderer ({@link PdfRenderer}, PDFium on a phone) for the
 * JVM host, which Robolectric has no shadow for. It reads the file's page tree (uncompressed objects
 * only): the page count is the /Count of the root /Pages object, each page's size its /MediaBox (or
 * its parent's), and a page renders as a plain white sheet. Only the members the app calls.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);

    @RealObject
    private PdfRenderer renderer;

    private final Map<String, String> objects = new HashMap<>();
    private final List<String> pages = new ArrayList<>();
    private int pageCount;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The stream is left open: the descriptor belongs to the caller, who closes it.
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            objects.put(object.group(1), object.group(2));
        }
        String root = reference(text, "/Root");
        if (root == null) {
            throw new IOException("file not in PDF format or corrupted");
        }
        String tree = reference(root, "/Pages");
        pageCount = Integer.parseInt(value(tree, "/Count\\s+(\\d+)"));
        addPages(tree);
    }

    /** The object a key of a dictionary points at ("/Key n 0 R"), or null. */
    private String reference(String dictionary, String key) {
        String number = value(dictionary, Pattern.quote(key) + "\\s+(\\d+)\\s+\\d+\\s+R");
        return number == null ? null : objects.get(number);
    }

    private static String value(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Adds the leaves of a /Pages node in document order. */
    private void addPages(String node) {
        Matcher kid = Pattern.compile("(\\d+)\\s+\\d+\\s+R").matcher(value(node, "/Kids\\s*\\[([^\\]]*)\\]"));
        while (kid.find()) {
            String child = objects.get(kid.group(1));
            if (child.matches("(?s).*/Type\\s*/Pages\\b.*")) {
                addPages(child);
            } else {
                pages.add(child);
            }
        }
    }

    /** Width and height in points of a page's /MediaBox, which a page may inherit from its parents. */
    private int[] size(String page) {
        String box = value(page, "/MediaBox\\s*\\[([^\\]]*)\\]");
        if (box == null) {
            return size(reference(page, "/Parent"));
        }
        String[] corners = box.trim().split("\\s+");
        return new int[]{
                Math.round(Float.parseFloat(corners[2]) - Float.parseFloat(corners[0])),
                Math.round(Float.parseFloat(corners[3]) - Float.parseFloat(corners[1]))};
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        // Nothing is held: the file was read whole when the document was opened.
    }

    /** A page of the stand-in renderer: its index and size, drawn as a white sheet. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        private int index;
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer document, int index) {
            ShadowPdfRenderer shadow = Shadow.extract(document);
            this.index = index;
            this.size = shadow.size(shadow.pages.get(index));
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}

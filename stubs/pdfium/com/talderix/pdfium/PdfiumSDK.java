/*
 * STAND-IN for com.talderix.pdfium (a native PDFium binding that can't be had): only the members
 * the PDF viewer and its search use. It reads the file itself, without a renderer: pages are the
 * /Type /Page objects in file order, sizes come from /MediaBox (US Letter when none), pages draw
 * blank (PdfRenderer draws them when set), and the text of a page is the literal strings of its
 * unfiltered content streams, with no character boxes. Handles are plain numbers, 0 for none.
 */
package com.talderix.pdfium;

import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumSDK {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern CONTENTS = Pattern.compile("/Contents\\s*(\\[[^\\]]*\\]|\\d+\\s+\\d+\\s+R)");
    private static final Pattern REFERENCE = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    private static final Pattern STRING = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)");

    public int dpi = 72;
    public PdfRenderer renderer;
    public ParcelFileDescriptor fileDescriptor;
    public long documentPtr;
    /** Page index to page handle, and page index to text-page handle. */
    public final Map<Integer, Long> pages = new HashMap<>();
    public final Map<Integer, Long> textPages = new HashMap<>();

    private final List<float[]> pageSizes = new ArrayList<>();
    private final List<String> pageTexts = new ArrayList<>();

    public static boolean isValidPointer(Long pointer) {
        return pointer != null && pointer != 0L;
    }

    /** Reads the document from the descriptor without moving its offset, which PdfRenderer shares. */
    public void open(ParcelFileDescriptor descriptor) throws IOException {
        fileDescriptor = descriptor;
        FileChannel channel = new FileInputStream(descriptor.getFileDescriptor()).getChannel();
        ByteBuffer buffer = ByteBuffer.allocate((int) channel.size());
        while (buffer.hasRemaining() && channel.read(buffer, buffer.position()) > 0) { }
        String pdf = new String(buffer.array(), StandardCharsets.ISO_8859_1);

        Map<String, String> objects = new HashMap<>();
        List<String> pageObjects = new ArrayList<>();
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            objects.put(object.group(1), object.group(2));
            String dictionary = object.group(2).split("stream", 2)[0];
            if (PAGE.matcher(dictionary).find()) pageObjects.add(dictionary);
        }
        Matcher firstBox = MEDIA_BOX.matcher(pdf);
        float[] defaultSize = firstBox.find() ? size(firstBox) : new float[]{612f, 792f};
        for (String page : pageObjects) {
            Matcher box = MEDIA_BOX.matcher(page);
            pageSizes.add(box.find() ? size(box) : defaultSize);
            StringBuilder text = new StringBuilder();
            Matcher contents = CONTENTS.matcher(page);
            if (contents.find()) {
                Matcher reference = REFERENCE.matcher(contents.group(1));
                while (reference.find()) {
                    String stream = objects.get(reference.group(1));
                    if (stream == null || stream.contains("/Filter") || !stream.contains("stream")) continue;
                    Matcher string = STRING.matcher(stream.split("stream", 2)[1]);
                    while (string.find()) text.append(string.group(1).replaceAll("\\\\(.)", "$1")).append(' ');
                }
            }
            pageTexts.add(text.toString());
        }
        documentPtr = 1L;
    }

    private static float[] size(Matcher box) {
        return new float[]{
                Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    public int nativeGetPageCount(long documentPtr) {
        return documentPtr != 0L ? pageSizes.size() : 0;
    }

    /** A page handle is the page index plus one. */
    public long nativeLoadPage(long documentPtr, int pageIndex) {
        return documentPtr != 0L && pageIndex >= 0 && pageIndex < pageSizes.size() ? pageIndex + 1L : 0L;
    }

    public void ensurePage(int pageIndex) {
        if (!isValidPointer(pages.get(pageIndex))) pages.put(pageIndex, nativeLoadPage(documentPtr, pageIndex));
    }

    public float nativeGetPageWidthPoint(long pagePtr) {
        return pagePtr > 0L && pagePtr <= pageSizes.size() ? pageSizes.get((int) pagePtr - 1)[0] : 0f;
    }

    public float nativeGetPageHeightPoint(long pagePtr) {
        return pagePtr > 0L && pagePtr <= pageSizes.size() ? pageSizes.get((int) pagePtr - 1)[1] : 0f;
    }

    public int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        return (int) (nativeGetPageWidthPoint(pagePtr) * dpi / 72f);
    }

    public int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return (int) (nativeGetPageHeightPoint(pagePtr) * dpi / 72f);
    }

    /** Opens the text of a page and keeps its handle (page index plus one) in textPages. */
    public Long loadTextPage(int pageIndex) {
        long textPtr = nativeLoadPage(documentPtr, pageIndex);
        textPages.put(pageIndex, textPtr);
        return textPtr;
    }

    public int nativeTextCountChars(long textPtr) {
        return textPtr > 0L && textPtr <= pageTexts.size() ? pageTexts.get((int) textPtr - 1).length() : 0;
    }

    /** Copies up to count UTF-16 units from start into result, then a 0; returns the units written with the 0. */
    public int nativeTextGetText(long textPtr, int start, int count, short[] result) {
        int length = nativeTextCountChars(textPtr);
        if (start < 0 || start >= length) return 0;
        String text = pageTexts.get((int) textPtr - 1);
        int end = Math.min(Math.min(length, start + count), start + result.length - 1);
        for (int i = start; i < end; i++) result[i - start] = (short) text.charAt(i);
        result[end - start] = 0;
        return end - start + 1;
    }

    /** Character boxes need a renderer: none are known. */
    public int nativeTextCountRects(long textPtr, int start, int count) {
        return 0;
    }

    public RectF nativeTextGetRect(long textPtr, int rectIndex) {
        return new RectF();
    }

    public void nativeClosePage(long pagePtr) { }

    public void nativeCloseTextPage(long textPtr) { }

    public void nativeCloseDocument(long documentPtr) {
        pageSizes.clear();
        pageTexts.clear();
        this.documentPtr = 0L;
    }
}

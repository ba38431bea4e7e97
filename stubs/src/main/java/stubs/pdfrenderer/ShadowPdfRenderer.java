/*
 * Stand-in for the platform's PDF renderer (android.graphics.pdf.PdfRenderer), whose native PDF
 * engine Robolectric doesn't have: the PDF viewer opens a document as on a device, and pages render
 * blank (openPage gives no page, which the viewer's page rendering allows). The document itself
 * (page count, sizes, text) comes from the PDF library stand-in (stubs/pdfium).
 */
package stubs.pdfrenderer;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) {}

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    return null;
  }

  @Implementation
  protected void close() {}

  @Implementation
  protected void finalize() {}
}

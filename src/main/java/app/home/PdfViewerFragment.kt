package app.home

/** The PDF viewer screen, which DownloadFragment is. */
typealias PdfViewerFragment = DownloadFragment

package database

/** The offline map row, as the pop-up's map lookup names it. */
typealias OfflineMap = app.offlinemap.OfflineMaps

package app.state

import com.talderix.gooutdoors.MainApplication

/** The running application's state (instance, context, logging), as MainApplication keeps it. */
typealias AppState = MainApplication

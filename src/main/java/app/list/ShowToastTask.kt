package app.list

import android.content.Context
import android.widget.Toast
import androidx.profileinstaller.ProfileInstaller
import com.talderix.gooutdoors.R

/**
 * Runs on the main looper. Kind 0 tells that a regulation was downloaded and 1 that it was not;
 * any other kind writes the app's startup profile (profileinstaller's delayed write), off the
 * main thread.
 */
class ShowToastTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Toast.makeText(context, "Regulation downloaded", Toast.LENGTH_SHORT).show()
            1 -> Toast.makeText(context, R.string.error_file_name, Toast.LENGTH_SHORT).show()
            else -> Thread { ProfileInstaller.writeProfile(context) }.start()
        }
    }
}

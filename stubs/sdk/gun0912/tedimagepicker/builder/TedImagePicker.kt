// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker, an image picker whose
// data-binding and Material dependencies Maven Central does not serve): startMultiImage opens the
// system's picker (ACTION_GET_CONTENT for images, several allowed) from the activity behind the
// context and hands the chosen URIs to the callback; a cancelled pick reports nothing.
package gun0912.tedimagepicker.builder

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class TedImagePicker private constructor(private val context: Context) {
    fun title(titleResId: Int) = this
    fun buttonText(buttonTextResId: Int) = this
    fun startMultiImage(onMultiSelected: (List<Uri>) -> Unit) {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<ComponentActivity>().first()
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register("TedImagePicker", ActivityResultContracts.GetMultipleContents()) { uris ->
            launcher.unregister()
            if (uris.isNotEmpty()) onMultiSelected(uris)
        }
        launcher.launch("image/*")
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = TedImagePicker(context)
    }
}

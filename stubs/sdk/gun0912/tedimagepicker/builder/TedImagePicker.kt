// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker, an image picker whose
// data-binding and Material dependencies Maven Central does not serve): start opens nothing, so
// no picked images are ever reported.
package gun0912.tedimagepicker.builder

import android.content.Context
import android.net.Uri

class TedImagePicker private constructor(private val context: Context) {
    fun title(titleResId: Int) = this
    fun buttonText(buttonTextResId: Int) = this
    fun startMultiImage(onMultiSelected: (List<Uri>) -> Unit) {}

    companion object {
        @JvmStatic
        fun with(context: Context) = TedImagePicker(context)
    }
}

/*
 * Starts the system's image picker and crop activities from a fragment and hands each answer to a
 * callback. select and CropBuilder.build each build an Intent and pass it to launch. launch
 * registers a one-shot receiver under a fresh key in the activity's result registry, starts the
 * activity and unregisters the receiver when the answer comes. CropBuilder collects the aspect and
 * output size first; build then writes the crop into a new JPEG file in the cache.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks an image from the gallery and crops it through the system's activities. Results come
 * through the activity's result registry, so both can be started at any time, e.g. from a click.
 */
object PhotoUtils {
    /**
     * Gives each registration its own key, so overlapping requests do not replace each other's
     * receiver in the registry.
     */
    private val requestSeq = AtomicInteger()

    /**
     * callback(uri, ok, data): uri is the picked image, ok false when nothing was picked.
     */
    fun select(fragment: Fragment, callback: (Uri?, Boolean, Intent?) -> Unit) {
        val intent = Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        launch(fragment, intent) { ok, data ->
            val uri = data?.data
            // ok needs both RESULT_OK and a returned uri, so an OK result that carries no data
            // still reports false.
            callback(uri, ok && uri != null, data)
        }
    }

    fun crop(fragment: Fragment) = CropBuilder(fragment)

    class CropBuilder(private val fragment: Fragment) {
        private var aspectX = 1
        private var aspectY = 1
        // 0 means no size was set. build then adds no outputX or outputY extras and leaves the
        // size to the crop activity.
        private var outputX = 0
        private var outputY = 0

        fun setAspect(x: Int, y: Int) = apply {
            aspectX = x
            aspectY = y
        }

        fun setOutput(width: Int, height: Int) = apply {
            outputX = width
            outputY = height
        }

        /**
         * callback(uri, ok, data): uri is the cropped JPEG file, set only when ok.
         */
        fun build(uri: Uri, callback: (Uri?, Boolean, Intent?) -> Unit) {
            val context = fragment.requireContext()
            // Named by the current time in ms, so each crop writes a new file. The external cache
            // is used when present, the internal cache otherwise.
            val out = Uri.fromFile(
                File(context.externalCacheDir ?: context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
            )
            val intent = Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, out)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            // Both sides must be positive: setOutput(300, 0) sends no size at all.
            if (outputX > 0 && outputY > 0) {
                intent.putExtra("outputX", outputX).putExtra("outputY", outputY)
            }
            // The callback gets the output file uri only on RESULT_OK; the crop activity's own
            // data is passed on either way.
            launch(fragment, intent) { ok, data -> callback(if (ok) out else null, ok, data) }
        }
    }

    private fun launch(fragment: Fragment, intent: Intent, onResult: (Boolean, Intent?) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        // launcher is a var so that the result lambda can refer to it and unregister itself after
        // the first answer.
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "photo_utils_${requestSeq.incrementAndGet()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            onResult(result.resultCode == Activity.RESULT_OK, result.data)
        }
        // If no activity can handle the intent, the receiver is removed at once and the caller
        // gets false with no data, just as for a cancel.
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            launcher.unregister()
            onResult(false, null)
        }
    }
}

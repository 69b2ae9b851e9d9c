/*
 * Renders a label, an optional content slot and one input chosen by FormItemType: radio grid,
 * text, text area, digit-only number, dropdown select or image upload. Values are hoisted. Each
 * edit builds a new FormValue, passes it to onValueChange, then runs onErrorText on that same
 * value and keeps the message in local state. The image type copies picked content into cache
 * files, builds multipart parts and uploads them through UploadViewModel, with a spinner over the
 * item while uploads run. FormItemField is the shared text input, and the bottom functions build
 * upload parts and temp files.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvalin.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.selvalin.viewModel.UploadViewModel
import gun0912.tedimagepicker.builder.TedImagePicker
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

val formItemEmptyContent: @Composable () -> Unit = {}

/**
 * 28 dp add icon fitted inside its bounds, for a RowScope button content slot.
 */
val formItemAddIcon: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.add),
        contentDescription = "logo",
        modifier = Modifier.size(28.dp), // 大小
        contentScale = ContentScale.Fit
    )
}

val formItemPickImageText: @Composable RowScope.() -> Unit = {
    Text(
        text = "选择图片"
    )
}

/**
 * value must be FormValue.Text for the text-like types and FormValue.Images for File; any other
 * value reads as empty text or an empty list. maxImages caps the image count and, when above 1,
 * switches File to the multi-image picker. model defaults to viewModel(), so every FormItem under
 * the same ViewModelStoreOwner shares one UploadViewModel.
 */
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("UseOfNonLambdaOffsetOverload")
@Composable
fun FormItem(
    label: String,
    formItemType: FormItemType,
    value: FormValue,
    enabled: Boolean = true,
    maxImages: Int = Int.MAX_VALUE,
    onValueChange: (FormValue) -> Unit,
    onErrorText: ((FormValue) -> String?)? = null,
    model: UploadViewModel = viewModel(),
    content: @Composable () -> Unit = {}
) {
    // The context is used to open the pickers and to make the temp-file copies.
    val context = LocalContext.current
    // Starts null and changes only after a user edit. It then takes whatever onErrorText returns
    // for the new value, and stays null when no validator is given. A value set from outside is
    // not validated until the next edit.
    val errorText = remember { mutableStateOf<String?>(null) }
    model.uiState
    val scope = rememberCoroutineScope()
    // One flag for every upload this item starts. A batch clears it once its last upload finishes.
    val uploading = remember { mutableStateOf(false) }

    Box {
        Column(modifier = Modifier.fillMaxWidth()) {
            // 标题
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = label,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
                // enabled decides whether the red star after the label is drawn.
                if (enabled){
                    Text(
                        text = "*",
                        modifier = Modifier.padding(start = 6.dp, end = 0.dp),
                        color = Color(0xFFF54A45),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The content slot is drawn between the label and the input.
            content()

            when (formItemType) {
                is FormItemType.Radio -> {
                    // Anything other than FormValue.Text means no option is selected.
                    val selectedValue = (value as? FormValue.Text)?.text ?: ""
                    Column {
                        // At most three options per row. Each option box has weight(1f), so the
                        // boxes in a row share its width equally.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalArrangement = Arrangement.Center,
                            maxItemsInEachRow = 3
                        ) {
                            // Emits the option's value first, then validates that same value, so
                            // the message always matches what was just sent.
                            formItemType.options.forEach { option ->
                                val onOptionClick = {
                                    val newValue = FormValue.Text(option.value)
                                    onValueChange(newValue)
                                    val error = onErrorText?.invoke(newValue)
                                    errorText.value = error
                                }
                                // The selected option gets a yellow border and a tinted fill with
                                // black text; the others get a gray fill with gray text. Both
                                // branches share the click handler.
                                if (option.value == selectedValue) {
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .fillMaxWidth()
                                            .padding(6.dp)
                                            .clip(RoundedCornerShape(8.dp))
                                            .border(1.dp, Color(0xFFFFBB00), RoundedCornerShape(8.dp))
                                            .background(Color(0x1AFFBB00))
                                            .clickable(onClick = onOptionClick)
                                            .padding(6.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = option.label,
                                            color = Color(0xFF000000),
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                                        )
                                    }
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .fillMaxWidth()
                                            .padding(6.dp)
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(Color(0xFFF2F2F2))
                                            .clickable(onClick = onOptionClick)
                                            .padding(6.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = option.label,
                                            color = Color(0xFF666666),
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily(Font(R.font.pingfangziti))
                                        )
                                    }
                                }
                            }
                        }
                        // Radio shows its error here, under the options. The shared error Text
                        // below skips Radio, so the message is not shown twice.
                        if (errorText.value != null) {
                            Text(text = errorText.value ?: "", color = Color.Red, fontSize = 12.sp)
                        }
                    }
                }

                is FormItemType.Text -> {
                    // Text field: every keystroke emits FormValue.Text and re-runs the validator.
                    val text = (value as? FormValue.Text)?.text ?: ""
                    FormItemField(
                        value = text,
                        onValueChange = {
                            val newValue = FormValue.Text(it)
                            onValueChange(newValue)
                            val error = onErrorText?.invoke(newValue)
                            errorText.value = error
                        },
                        onClick = {},
                        isError = errorText.value != null,
                        errMsg = errorText.value ?: "",
                        placeholder = {
                            Text(text = "请输入$label", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                    )
                }

                is FormItemType.TextArea -> {
                    val text = (value as? FormValue.Text)?.text ?: ""
                    // Same as Text, but 120 dp tall and multi-line, showing 3 to 5 lines.
                    FormItemField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp),
                        value = text,
                        onValueChange = {
                            val newValue = FormValue.Text(it)
                            onValueChange(newValue)
                            val error = onErrorText?.invoke(newValue)
                            errorText.value = error
                        },
                        onClick = {},
                        isError = errorText.value != null,
                        errMsg = errorText.value ?: "",
                        maxLines = 5,
                        minLines = 3,
                        singleLine = false,
                        placeholder = {
                            Text(text = "请输入$label", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                    )
                }

                is FormItemType.Number -> {
                    val text = (value as? FormValue.Text)?.text ?: ""
                    // Input is accepted only if every character is a digit. all() is true for an
                    // empty string, so clearing the field still works. Rejected input is not
                    // emitted, so the hoisted value and the field keep the old text: typing a
                    // after 12 leaves 12.
                    FormItemField(
                        value = text,
                        onValueChange = { newValue ->
                            if (newValue.all { it.isDigit() }) {
                                val newText = FormValue.Text(newValue)
                                onValueChange(newText)
                                val error = onErrorText?.invoke(newText)
                                errorText.value = error
                            }
                        },
                        onClick = {},
                        isError = errorText.value != null,
                        errMsg = errorText.value ?: "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        placeholder = {
                            Text(text = "请输入$label", color = Color(0xFF999999), fontSize = 14.sp)
                        }
                    )
                }

                is FormItemType.Select -> {
                    // Each Select item has its own open flag, kept across recompositions.
                    val isDropdownOpen = remember { mutableStateOf(false) }
                    // Maps the stored value to its option label for display. With an option whose
                    // value is 1 and label is A, a stored 1 shows A; a value with no matching
                    // option shows the placeholder.
                    val displayValue = ((value as? FormValue.Text)?.text ?: "").let { v ->
                        formItemType.options.find { it.value == v }?.label ?: ""
                    }

                    Box {
                        // Read-only field. contentModifier puts the click on the padded decoration
                        // box, which opens the menu, and the empty onValueChange ignores typed
                        // input.
                        FormItemField(
                            contentModifier = Modifier.clickable { isDropdownOpen.value = true },
                            value = displayValue,
                            onValueChange = { /* readOnly */ },
                            onClick = {
                                isDropdownOpen.value = true
                            },
                            isError = errorText.value != null,
                            errMsg = errorText.value ?: "",
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            readOnly = true,
                            placeholder = {
                                Text(text = "请选择$label", color = Color(0xFF999999), fontSize = 14.sp)
                            }
                        )
                        // Choosing an item emits its value, validates it, then closes the menu.
                        // Dismissing closes the menu without a change.
                        DropdownMenu(
                            expanded = isDropdownOpen.value,
                            onDismissRequest = { isDropdownOpen.value = false }
                        ) {
                            formItemType.options.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option.label) },
                                    onClick = {
                                        val newValue = FormValue.Text(option.value)
                                        onValueChange(newValue)
                                        val error = onErrorText?.invoke(newValue)
                                        errorText.value = error
                                        isDropdownOpen.value = false
                                    }
                                )
                            }
                        }
                    }
                }

                is FormItemType.File -> {
                    // Values that are not Images read as an empty list.
                    val images = (value as? FormValue.Images)?.list ?: emptyList()
                    // Lets callbacks that finish after a recomposition read the current image list
                    // instead of the one captured when they started.
                    val latestImages = rememberUpdatedState(images)

                    // Single-image path, used when maxImages is 1 or less. A null uri from a
                    // cancelled pick, or a failed copy, does nothing.
                    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                        if (uri != null) {
                            val file = getFileFromUri(context, uri)
                            if (file != null) {
                                val part = createPartFromFile(context, uri, file)
                                uploading.value = true
                                // The temp file is deleted once the upload reports back, whether
                                // it succeeded or failed.
                                model.upload(part) { result ->
                                    file.delete()
                                    // On success, a non-null filePath is appended to images and
                                    // emitted; a null path emits nothing. Both outcomes clear the
                                    // spinner.
                                    result.onSuccess { data ->
                                        data.filePath?.let { path ->
                                            onValueChange(FormValue.Images(images + path))
                                        }
                                        uploading.value = false
                                    }.onFailure {
                                        uploading.value = false
                                    }
                                }
                            }
                        }
                    }

                    Column(modifier = Modifier.padding(bottom = 8.dp)) {
                        // 选择图片
                        if (images.size < maxImages) {
                            // The add button disappears once images.size reaches maxImages.
                            Row(
                                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // maxImages above 1 opens TedImagePicker's multi-image picker;
                                // otherwise the GetContent launcher picks one image.
                                Button(
                                    onClick = {
                                        if (maxImages > 1) {
                                            TedImagePicker.with(context)
                                                .title(R.string.picker_title)
                                                .buttonText(R.string.picker_title)
                                                .startMultiImage { uriList ->
                                                    val uploaded = ArrayList<String>()
                                                    // 已完成的上传数，全部完成后一次性更新
                                                    var finished = 0
                                                    // Takes only as many URIs as there are free slots,
                                                    // never a negative count: with maxImages 9, 7 images
                                                    // present and 4 picked, the first 2 are kept. URIs
                                                    // whose copy fails are dropped, so files.size counts
                                                    // only real uploads.
                                                    val files = uriList
                                                        .take((maxImages - latestImages.value.size).coerceAtLeast(0))
                                                        .associateWith { uri -> getFileFromUri(context, uri) }
                                                        .filterValues { it != null }
                                                    // uploaded and finished are local to this picker
                                                    // callback, so each batch counts only its own
                                                    // uploads.
                                                    files.forEach { (uri, file) ->
                                                        if (file != null) {
                                                            val part = createPartFromFile(context, uri, file)
                                                            uploading.value = true
                                                            // Each completion, success or failure, deletes its
                                                            // file and counts toward finished. Paths are
                                                            // collected in completion order, not pick order.
                                                            model.upload(part) { result ->
                                                                result.onSuccess { data ->
                                                                    data.filePath?.let { path -> uploaded.add(path) }
                                                                }
                                                                file.delete()
                                                                finished += 1
                                                                // Emits once, after the last callback. With 3 files
                                                                // where one upload fails, finished reaches 3 on the
                                                                // final callback and the 2 successful paths are
                                                                // appended in a single emit.
                                                                if (finished == files.size) {
                                                                    // Appends to the latest images list, so changes
                                                                    // made while the batch was in flight are kept.
                                                                    onValueChange(FormValue.Images(latestImages.value + uploaded))
                                                                    uploading.value = false
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                        } else {
                                            // One image only; the result arrives in the launcher
                                            // callback above.
                                            launcher.launch("image/*")
                                        }
                                    },
                                    modifier = Modifier.size(80.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF3F3F3))
                                ) { Text(text = "+") }
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }

                        // 已上传图片
                        if (images.isNotEmpty()) {
                            LazyRow {
                                // Tapping a thumbnail removes that path. List minus removes only
                                // the first equal entry, so one tap drops one of two duplicate
                                // paths.
                                items(images) { path ->
                                    AsyncImage(
                                        model = path,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(80.dp)
                                            .clickable { onValueChange(FormValue.Images(images - path)) }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            HorizontalDivider(thickness = 1.dp, color = Color(0x1A000000))

            // Shown under the divider for every type except Radio, which shows its message inside
            // the option block.
            if (errorText.value != null && formItemType !is FormItemType.Radio) {
                Text(
                    text = errorText.value!!,
                    color = Color.Red,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // A full-size Box over the column draws the spinner while any upload started by this item
        // is running.
        if (uploading.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFFFFBB00))
            }
        }
    }
}

/**
 * Wraps BasicTextField for the text-like types. modifier styles the field itself at full width
 * with a white fill. contentModifier goes on the padded decoration box, which is where Select
 * attaches its click.
 */
@Composable
fun FormItemField(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean,
    errMsg: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    singleLine: Boolean = true
) {
    // Black 14 sp text in pingfangziti1, rebuilt on each composition.
    val textStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            Box(
                modifier = contentModifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp)
            ) {
                // The placeholder is drawn under the text area only while value is empty.
                if (value.isEmpty()) placeholder?.invoke()
                innerTextField()
            }
        }
    )
}

/**
 * Centered demo screen with a button that opens TedImagePicker's multi-image picker, and a 200 dp
 * preview that shows selectedUri once it is set.
 */
@Composable
fun ImagePickerDemo() {
    val context = LocalContext.current
    val selectedUri = remember { mutableStateOf<Uri?>(null) }
    // On RESULT_OK the returned data URI goes into selectedUri; any other result leaves it
    // unchanged.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectedUri.value = result.data?.data
        }
    }
    Column(
        modifier = Modifier
            .Companion
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(onClick = {
            TedImagePicker
                .with( context )
                .startMultiImage { }
        }) {
            Text( text = "选择图片" )
        }

        Spacer( modifier = Modifier.height( 16.dp ) )

        selectedUri.value?.let { uri ->
            AsyncImage(
                model = uri,
                contentDescription = "Selected Image",
                modifier = Modifier.Companion.size( 200.dp )
            )
        }
    }
}

/**
 * Wraps the file as a multipart form part named file, using the file's own name and the content
 * type the resolver reports for uri.
 */
fun createPartFromFile(
    context: Context,
    uri: Uri,
    file: File
): MultipartBody.Part {
    // An unknown type falls back to application/octet-stream.
    val mime = context.contentResolver.getType( uri ) ?: "application/octet-stream"
    val body = file.asRequestBody( mime.toMediaType() )
    return MultipartBody.Part.createFormData(
        name = "file",
        filename = file.name,
        body = body
    )
}
/**
 * Same as createPartFromFile, but first scales the image so its longer side is at most 1400 px and
 * re-encodes it as JPEG at quality 90, and sends it as image/jpeg.
 */
fun createPartFromFileCompression(
    context: Context,
    uri: Uri,
    file: File
): MultipartBody.Part {


    // 图片压缩
    val originalBitmap = BitmapFactory.decodeFile( file.path )
    val originalWidth = originalBitmap.width
    val originalHeight = originalBitmap.height

    // 最大限制
    val maxSize = 1400

    // 缩放率
    val ratio = Math.min( 1f, maxSize.toFloat() / Math.max( originalWidth, originalHeight ) )
    // Scales only when the longer side exceeds 1400. 2800 by 2100 gives ratio 0.5 and a 1400 by
    // 1050 bitmap; 1000 by 800 gives ratio 1 and the bitmap is kept unscaled.
    val scaledBitmap = if (ratio < 1f) {
        Bitmap.createScaledBitmap(
            originalBitmap,
            (originalWidth * ratio).toInt(),
            (originalHeight * ratio).toInt(),
            true
        )
    } else {
        originalBitmap
    }

    // Written to cacheDir as upload_ followed by the source file's name; an existing file with
    // that name is overwritten.
    val compressedFile = File( context.cacheDir, "upload_${file.name}" )
    // JPEG at quality 90. use closes the stream even if compress throws.
    FileOutputStream( compressedFile ).use { out ->
        scaledBitmap.compress(
        Bitmap.CompressFormat.JPEG,
        90,
        out
        )
    }
    // The part declares image/jpeg, matching the re-encode, whatever the source type was.
    val body = compressedFile.asRequestBody( "image/jpeg".toMediaType() )
    return MultipartBody.Part.createFormData(
        name = "file",
        filename = compressedFile.name,
        body = body
    )
}

/**
 * Copies the content behind uri into a new cache file and returns it. The caller owns the file and
 * must delete it; FormItem does so after each upload.
 */
fun getFileFromUri(context: Context, uri: Uri): File? {
    // Returns null before any file is created when the resolver gives no stream.
    val inputStream = context.contentResolver.openInputStream( uri ) ?: return null

    val mime = context.contentResolver.getType( uri )
    // A missing or unmapped MIME type gives the extension png.
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType( mime ) ?: "png"
    // Created with a unique name, so copies made in the same millisecond never share one file.
    val tempFile = File.createTempFile( "upload_", ".$extension", context.cacheDir )
    // Both streams are closed by use, the input inside the output.
    FileOutputStream( tempFile ).use { out ->
        inputStream.use { input ->
            input.copyTo( out )
        }
    }
    return tempFile
}

/*
 * Builds a real-name verification form. The user picks photos of the front and back of an ID card,
 * and each photo is uploaded as soon as it is picked. The server's reply can fill the text fields
 * and swaps in the stored image URL. ImageUploader passes a picked Uri to RealNameAuthScreen,
 * which turns it into a file part, calls UploadViewModel.authUpload and updates its remembered
 * state in the callback. LoadingViewModel is shown before each upload or submit and hidden on
 * every exit path, so every showLoading needs a matching hideLoading. Submit checks that both
 * sides hold server URLs rather than the example images, then calls UploadViewModel.auth and runs
 * onSubmit when the result is true.
 */
package com.selvalin.pages

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.selvalin.R
import com.selvalin.api.CardType
import com.selvalin.components.FullScreenLoading
import com.selvalin.components.createPartFromFile
import com.selvalin.components.createPartFromFileCompression
import com.selvalin.components.getFileFromUri
import com.selvalin.viewModel.LoadingViewModel
import com.selvalin.viewModel.UploadViewModel
import androidx.compose.foundation.layout.RowScope

/**
 * Borderless text input whose text is owned by the caller; every edit arrives through
 * onValueChange and is shown only once the caller passes it back as value.
 */
@Composable
fun AuthField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable (() -> Unit)? = null
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().background(Color.Transparent),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti1))
        ),
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { inner ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp)
            ) {
                // The placeholder is drawn only while the value is empty. inner() comes after it,
                // so the editable text and the cursor sit on top in the same padded box.
                if (value.isEmpty()) placeholder?.invoke()
                inner()
            }
        }
    )
}

@Preview
@Composable
fun AuthenticationBaseDemo() {
    // The preview passes a no-op onSubmit, and the view models come from the default viewModel()
    // parameters.
    RealNameAuthScreen(onSubmit = {})
}

@Composable
fun AuthenticationScreen(navController: NavController) {
    Column {
        // After a successful submit the user is taken to the "my" route.
        RealNameAuthScreen(onSubmit = {
            navController.navigate("my")
        })
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageUploader(
    uri: Uri?,
    placeholder: String,
    onImageSelected: (Uri) -> Unit,
    onPreview: (Uri) -> Unit
) {
    // GetContent returns null when the picker is cancelled, so only a real selection reaches
    // onImageSelected.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { if (it != null) onImageSelected(it) }

    // A tap opens the picker for any image type. A long press opens a preview only when a uri
    // exists, so an empty slot ignores long presses.
    Box(
        modifier = Modifier
            .size(150.dp, 90.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Gray)
            .combinedClickable(
                onClick = { launcher.launch("image/*") },
                onLongClick = { if (uri != null) onPreview(uri) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // With a uri the image is loaded asynchronously and cropped to fill the 150x90 slot;
        // without one, only the text label is shown.
        if (uri != null) {
            Image(
                painter = rememberAsyncImagePainter(uri),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Text(text = placeholder)
        }
    }
}


/**
 * All form state lives in remember blocks here, so it survives recomposition but is reset when the
 * screen leaves composition.
 */
@Composable
fun RealNameAuthScreen(
    onSubmit: () -> Unit,
    model: UploadViewModel = viewModel(),
    model1: LoadingViewModel = viewModel()
) {
    val ctx = LocalContext.current
    // 未上传时显示的示例图片
    val frontPlaceholder = "https://static.example/images/2025/11/0497545879-e140-44ca-8d65-b0f5d34ac1c7.png"
    // Both slots start at these example images. A side counts as uploaded only once its Uri string
    // differs from the placeholder, and the submit checks rely on this.
    val backPlaceholder = "https://static.example/images/2025/11/047e33ace1-d37e-49bd-8ac6-ae1f7e705123.png"
    var idNumber by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }

    // 上传接口返回后需要保存
    var front by remember {
        // Holds the key returned by the front upload. It is passed to auth as the first argument
        // and stays empty until a front upload succeeds with code 200.
        mutableStateOf("")
    }
    var frontUri by remember { mutableStateOf<Uri?>(Uri.parse(frontPlaceholder)) }
    var backUri by remember { mutableStateOf<Uri?>(Uri.parse(backPlaceholder)) }
    var agree by remember { mutableStateOf(false) }
    // Non-null while the preview dialog is open; dismissing the dialog sets it back to null.
    var previewUri by remember { mutableStateOf<Uri?>(null) }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(16.dp)
        ) {
            Text(
                "实名认证",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.pingfangziti))
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "上传身份证正反面 (根据《中华人民共和国网络安全法》相关规定，使用网络服务需要完成实名认证。)",
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.pingfangziti))
            )
            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each side shows loading before reading the file. If getFileFromUri returns null,
                // the trailing elvis hides loading again and no upload starts. The temporary file
                // is deleted as soon as the upload callback runs, whatever the result.
                ImageUploader(
                    uri = frontUri,
                    placeholder = "正面",
                    onImageSelected = {
                        model1.showLoading()
                        val f = getFileFromUri(ctx, it)

                        f?.let { file ->
                            val part = createPartFromFile(ctx, it, file)

                            // Integer division rounds down to whole megabytes, so compression
                            // starts only at 8 MB. A 7.9 MB file gives 7 and is sent as is; an 8.0
                            // MB file gives 8 and is compressed. The plain part is built first in
                            // every case.
                            val newPart = if (file.length() / 1024 / 1024 > 7)
                                createPartFromFileCompression(ctx, it, file)
                            else
                                part
                            //完成文件切换 开始上传
                            model.authUpload(newPart, CardType.FRONT) { result ->
                                file.delete()
                                // A 200 reply for the front side fills the name, ID number and key
                                // from the recognised card and replaces the slot image with the
                                // server URL. Any other code shows the server's message and leaves
                                // the fields unchanged.
                                result.onSuccess { value ->
                                    when (value.res.code) {
                                        200 -> {
                                            name = value.res.data.name
                                            idNumber = value.res.data.idNum
                                            front = value.res.data.key
                                            frontUri = value.url.toUri()
                                        }

                                        else -> Toast.makeText(
                                            ctx,
                                            value.res.msg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    model1.hideLoading()
                                }
                                // A failed call only hides the loading layer: no message is shown,
                                // and the slot keeps its earlier image.
                                result.onFailure {
                                    model1.hideLoading()
                                }
                            }
                        } ?: model1.hideLoading()
                    },
                    onPreview = { previewUri = it }
                )
                Spacer(Modifier.width(8.dp))
                ImageUploader(
                    uri = backUri,
                    placeholder = "反面",
                    onImageSelected = {
                        //加载开始
                        model1.showLoading()
                        val f = getFileFromUri(ctx, it)

                        f?.let { file ->
                            //单次
                            val part = createPartFromFile(ctx, it, file)
                            //超过7M
                            val newPart = if (file.length() / 1024 / 1024 > 7)
                                createPartFromFileCompression(ctx, it, file)
                            else
                                part
                            //上传获取信息回显
                            model.authUpload(newPart, CardType.BACK) { result ->
                                file.delete()
                                // The back side only swaps in the returned URL; its reply does not
                                // change the name, ID number or key.
                                result.onSuccess { value ->
                                    when (value.res.code) {
                                        200 -> {
                                            backUri = value.url.toUri()
                                        }

                                        else -> Toast.makeText(
                                            ctx,
                                            value.res.msg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    //加载结束
                                    model1.hideLoading()
                                }
                                // As with the front side, a failure ends loading silently and the
                                // back slot keeps the example or earlier image.
                                result.onFailure {
                                    //加载结束
                                    model1.hideLoading()
                                }
                            }
                        } ?: model1.hideLoading()
                    },
                    onPreview = { previewUri = it }
                )
            }

            Spacer(Modifier.height(16.dp))
            Text(
                text = "姓名",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.pingfangziti))
            )
            // Text typed here replaces values filled in by the front upload, and a later front
            // upload replaces the typed text again.
            AuthField(
                value = name,
                onValueChange = { name = it },
                placeholder = {
                    Text(text = "请输入姓名", color = Color.Gray, fontSize = 14.sp)
                }
            )

            Text(
                text = "身份证号码",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.pingfangziti))
            )
            AuthField(
                value = idNumber,
                onValueChange = { idNumber = it },
                placeholder = {
                    Text(text = "请输入身份证号码", color = Color.Gray, fontSize = 14.sp)
                }
            )

            Spacer(Modifier.height(24.dp))
            // Nothing happens, not even a message, while either text field is blank.
            Button(
                onClick = {
                    if (name.isNotBlank() && idNumber.isNotBlank()
                    ) {
                        //加载开始
                        model1.showLoading()
                        // A side that still shows its example image, or an empty string, has no
                        // successful upload. Loading is hidden before the toast is returned, so
                        // the overlay does not stay up.
                        if (frontUri.toString() == frontPlaceholder || frontUri.toString().isEmpty()) {
                            model1.hideLoading()
                            return@Button Toast.makeText(
                                ctx,
                                "请上传身份证正面",
                                Toast.LENGTH_SHORT
                            )
                                .show()

                        }
                        // Same check for the back side. It runs only after the front passes, so at
                        // most one of these two messages appears per tap.
                        if (backUri.toString() == backPlaceholder || backUri.toString().isEmpty()) {
                            model1.hideLoading()
                            return@Button Toast.makeText(
                                ctx,
                                "请上传身份证背面",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        //姓名或身份证号码为空 提示
                        if (name.isEmpty() || idNumber.isEmpty()) {
                            model1.hideLoading()
                            return@Button Toast.makeText(
                                ctx,
                                "请输入身份证号码和姓名",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        //完成 开始认证
                        model.auth(front, name,
                            idNumber,
                            frontUri.toString()
                            , backUri.toString()) { result ->
                            //成功
                            if (result.getOrNull() == true) {
                                // auth receives the front key, the name, the ID number and both
                                // server URLs as strings. Only a result of true shows the success
                                // message and calls onSubmit. A false result or a failure just
                                // ends loading and leaves the form as it was.
                                Toast.makeText(
                                    ctx,
                                    "提交成功",
                                    Toast.LENGTH_SHORT
                                ).show()

                                onSubmit()
                            }
                            //加载结束
                            model1.hideLoading()
                        }
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(
                        0xFFFFBB00
                    ),
                    contentColor = Color.Black
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                Text(text = "提交")
            }
        }

        if (agree) {
            // 加载指示器
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(8.dp))
                    Text(text = "加载中", color = Color.White)
                }
            }
        }
        // A long press on either slot sets previewUri, which shows that image at full width in a
        // dialog until it is dismissed.
        previewUri?.let { uri ->
            Dialog(onDismissRequest = { previewUri = null }) {
                Image(
                    painter = rememberAsyncImagePainter(uri),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // Drawn last in the Box, so it sits above the form when it is visible.
        FullScreenLoading()
    }
}

/**
 * Fixed grey hint for the name field, in the same font that AuthField uses for typed text.
 */
@Composable
fun renderNameHint() {
    Text(
        "请输入姓名",
        fontSize = 14.sp,
        color = androidx.compose.ui.graphics.Color(0xFF999999),
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

/**
 * Fixed grey hint for the ID number field, with the same colour and font as the name hint.
 */
@Composable
fun renderIdNumberHint() {
    Text(
        "请输入身份证号码",
        fontSize = 14.sp,
        color = androidx.compose.ui.graphics.Color(0xFF999999),
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
fun RowScope.renderSubmitButton() {
    // Only the label text for a submit button. The RowScope receiver lets it be placed inside a
    // button's content row.
    Text("提交", fontSize = 16.sp, color = androidx.compose.ui.graphics.Color.Black)
}

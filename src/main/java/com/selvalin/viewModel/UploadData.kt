/*
 * Describes one uploaded file and any error text from uploading it.
 */
package com.selvalin.viewModel

data class UploadData(
    val error: String? = null,
    val errorMsg: String? = null,
    val fileType: String? = null,
    val fileName: String? = null,
    val filePath: String? = null
)

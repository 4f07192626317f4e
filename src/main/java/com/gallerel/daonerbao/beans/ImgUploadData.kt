/*
 * Pairs an image id with a path; both are non-null strings, compared by value.
 */
package com.gallerel.daonerbao.beans

data class ImgUploadData(
    val dhImgId: String,
    val dhImgPath: String
)

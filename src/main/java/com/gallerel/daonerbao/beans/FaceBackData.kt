package com.gallerel.daonerbao.beans

/**
 * The face order of getFaceIdByInfo: what the face-verify SDK signs in with. type is set by the
 * caller.
 */
data class FaceBackData(
    val faceId: String,
    val orderNo: String,
    val appId: String,
    val nonce: String,
    val version: String,
    val userId: String,
    val sign: String,
    var type: String?
)

/*
 * Bundles storage credentials, bucket, endpoint and file details; path and type can be reassigned
 * after construction.
 */
package com.gallerel.daonerbao.beans

data class OssParamsData(
    val accessKeyId: String,
    val accessKeySecret: String,
    val bucketName: String,
    val endpoint: String,
    val fileName: String,
    val fileUrl: String,
    val securityToken: String,
    val timeStamp: String,
    var path: String,
    var type: Int
)

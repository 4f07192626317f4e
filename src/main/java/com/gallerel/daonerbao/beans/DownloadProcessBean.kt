package com.gallerel.daonerbao.beans

/**
 * 下载进度：cmd 为 "Doing"、"Success" 或失败信息，progress 为百分比，downUrl 为本地文件名
 */
data class DownloadProcessBean(
    val allSize: Long,
    val downloadSize: Long,
    val progress: Int,
    val cmd: String,
    val isSuccess: Boolean = false,
    val downUrl: String = ""
)

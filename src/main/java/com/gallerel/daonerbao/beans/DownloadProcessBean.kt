package com.gallerel.daonerbao.beans

/**
 * 下载进度
 */
class DownloadProcessBean(
    val allSize: Long,
    val downloadSize: Long,
    /** 百分比 */
    val percent: Int,
    /** "Doing"、"Success"，或失败信息 */
    val message: String,
    /** 下载完成 */
    val isDone: Boolean = false,
    /** 下载目录中的文件名 */
    val fileName: String = ""
)

package com.gallerel.daonerbao.beans

/**
 * 下载进度。写入方用 cmd/progress/isSuccess/downUrl 构造，界面读 message/percent/isDone/fileName
 */
class DownloadProcessBean(
    val allSize: Long,
    val downloadSize: Long,
    progress: Int,
    cmd: String,
    isSuccess: Boolean = false,
    downUrl: String = ""
) {
    /** 百分比 */
    val percent = progress

    /** "Doing"、"Success"，或失败信息 */
    val message = cmd

    /** 下载完成 */
    val isDone = isSuccess

    /** 下载目录中的文件名 */
    val fileName = downUrl
}

/*
 * Immutable data class holding three strings, with value-based equality and copying.
 */
package com.gallerel.daonerbao.beans

data class PostFaceData(
    val cbUrl: String,
    val jump: String,
    val isTencent: String
)

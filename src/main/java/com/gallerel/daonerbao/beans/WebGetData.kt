/*
 * Carries url, title and jumpType strings, of which only isSpecial may be null.
 */
package com.gallerel.daonerbao.beans

data class WebGetData(
    val url: String,
    val title: String,
    val isSpecial: String?,
    val jumpType: String) {
}

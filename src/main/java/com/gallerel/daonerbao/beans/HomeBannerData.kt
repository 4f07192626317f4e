package com.gallerel.daonerbao.beans

/**
 * A banner or recommendation of the home page (lunBoList). istoHtml: "1" opens htmlUrl, "2" opens
 * the activity named in androidType.
 */
data class HomeBannerData(
    val title: String?,
    val imgUrl: String?,
    val htmlUrl: String?,
    val istoHtml: String?,
    val androidType: String?
)

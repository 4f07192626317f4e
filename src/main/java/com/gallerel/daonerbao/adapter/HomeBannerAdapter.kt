/*
 * Feeds HomeBannerData items to the banner view, which calls onBindView for each page shown.
 */
package com.gallerel.daonerbao.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.gallerel.daonerbao.beans.HomeBannerData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Home page banner: one image per page, loaded from imgUrl.
 */
class HomeBannerAdapter(context: Context, datas: List<HomeBannerData>) :
    BannerImageAdapter<HomeBannerData>(datas) {

    override fun onBindView(holder: BannerImageHolder, data: HomeBannerData, position: Int, size: Int) {
        // Glide.with on the holder's view ties the load to that view, and into() replaces any
        // earlier load when a holder is reused.
        Glide.with(holder.imageView).load(data.imgUrl).into(holder.imageView)
    }
}

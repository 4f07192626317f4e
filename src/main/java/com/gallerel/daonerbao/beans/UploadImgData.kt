/*
 * Pairs an uploaded image's URL with an integer type code.
 */
package com.gallerel.daonerbao.beans

data class UploadImgData(val type:Int,val url:String){
}

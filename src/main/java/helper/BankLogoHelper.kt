/*
 * URLEncoder works in form style: non-ASCII names become %XX UTF-8 bytes, spaces become '+', and a
 * null name gives "bank/.png".
 */
package helper

import com.gallerel.mybase.retrofit.AppClient
import java.net.URLEncoder

object BankLogoHelper {
    /** The bank's logo on the image server, named after the bank ("bank/中国工商银行.png"). */
    fun logoUrl(bankName: String?): String =
        AppClient.BASE_URL_IMG + "bank/" + URLEncoder.encode(bankName.orEmpty(), "UTF-8") + ".png"
}

/*
 * Opens the main screen and waits until the home fragment's service list, recommendation list and
 * banner hold the server's items. Then it checks where taps go: a banner to a web page, a banner
 * naming a screen, one naming no class, a service row, and a row that only shows a dialog. Each
 * launch is popped from the activity's queue of started intents, so every check sees the next
 * launch, and null means nothing was started.
 */
package home

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallerel.daonerbao.MainActivity
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.adapter.HomeBannerAdapter
import com.gallerel.daonerbao.beans.HomeBannerData
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.daonerbao.ui.activity.FullScreenWebActivity
import com.gallerel.daonerbao.ui.activity.home.QueryMerchantNetAct
import com.gallerel.daonerbao.ui.fragment.home.HomeFragment
import com.youth.banner.Banner
import mine.MineTestBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J8 home tab: banners, recommendations and services from the server, and where their taps lead. */
class HomeFragmentTest : MineTestBase() {
    @After
    fun closeScreens() = HomeTestSupport.closeAll()

    @Test
    fun homeShowsTheServersItemsAndOpensWhatTheyName() {
        val a = HomeTestSupport.open(MainActivity::class.java)
        // single() fails unless exactly one HomeFragment is attached.
        val home = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val view = home.requireView()
        val services = view.findViewById<RecyclerView>(R.id.rcy_home)
        val recs = view.findViewById<RecyclerView>(R.id.rcy_rec)
        HomeTestSupport.waitFor { services.adapter!!.itemCount == 3 && recs.adapter!!.itemCount == 8 }
        val banner = view.findViewById<Banner<HomeBannerData, HomeBannerAdapter>>(R.id.banner_home)
        // realCount counts the data items, not the extra pages a looping banner adds.
        HomeTestSupport.waitFor { banner.adapter?.realCount == 2 }

        // banner "1": the web page with its title and URL; "2": the named screen
        val listener = HomeFragment.BannerClickListener(home)
        listener.OnBannerClick(banner.adapter.getData(0) as HomeBannerData, 0)
        val web = shadowOf(a).nextStartedActivity
        assertEquals(CommonWebviewActivity::class.java.name, web.component!!.className)
        assertEquals("新商户开通礼", web.getStringExtra("title"))
        listener.OnBannerClick(HomeBannerData("", "", "", "2", QueryMerchantNetAct::class.java.name), 0)
        assertEquals(QueryMerchantNetAct::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // A class name that does not exist launches nothing, and no exception leaves the listener.
        listener.OnBannerClick(HomeBannerData("", "", "", "2", "no.such.Screen"), 0)
        assertNull(shadowOf(a).nextStartedActivity)

        // a service opens the business page of its org; "开发中" shows the in-development dialog
        services.measure(0, 0); services.layout(0, 0, 1080, 2000)
        services.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_base).performClick()
        val page = shadowOf(a).nextStartedActivity
        assertEquals(FullScreenWebActivity::class.java.name, page.component!!.className)
        assertEquals("ORG001", page.getStringExtra("org_code"))
        services.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ll_base).performClick()
        HomeTestSupport.waitFor { a.supportFragmentManager.fragments.any { it is DialogFragment } }
        // After the dialog appears, the empty queue shows that row 2 started no activity.
        assertNull(shadowOf(a).nextStartedActivity)
    }
}

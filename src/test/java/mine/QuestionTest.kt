/*
 * Drives the FAQ screen against the server's question data: the type tabs, the question list each
 * tab loads, search, the answer page and the customer-service link, and checks that a
 * pull-to-refresh on the last page leaves the tabs working. Titles are read from the rows
 * currently laid out, not from the adapter.
 */
package mine

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.mine.CommonQuestionAct
import com.gallerel.daonerbao.ui.activity.mine.CommonQuestionDetailAct
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import home.HomeTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class QuestionTest : MineTestBase() {

    /**
     * Reads only the RecyclerView's attached children, so it returns what is on screen, in row
     * order.
     */
    private fun RecyclerView.titles(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_name).text.toString()
    }

    @Test
    fun faqListsByTypeSearchesAndOpensAnAnswer() {
        val faq = launch(CommonQuestionAct::class.java)
        val types = faq.view<RecyclerView>(R.id.rcy_type)
        val list = faq.view<RecyclerView>(R.id.rcy_content)
        // At launch the first type's questions load, which is two rows.
        waitUntil { list.childCount == 2 }
        assertEquals(3, types.adapter!!.itemCount)
        assertEquals(listOf("忘记密码怎么办？", "如何更换绑定手机号？"), list.titles())

        // Selecting the second type reloads the list with that type's questions, whose first title
        // is the settlement one.
        types.getChildAt(1).findViewById<android.view.View>(R.id.rl_root).performClick()
        waitUntil { list.childCount == 2 && list.titles()[0] == "结算款什么时候到账？" }

        // With the second type still selected, "更换" matches one settlement question; the first
        // type's phone question also contains the word but is not listed.
        faq.view<EditText>(R.id.et_search).setText("更换")
        faq.tap(R.id.tv_search)
        waitUntil { list.childCount == 1 }
        assertEquals("结算卡如何更换？", list.titles()[0])

        // Emptying the box brings back the two rows without tapping search.
        faq.view<EditText>(R.id.et_search).setText("")
        waitUntil { list.childCount == 2 }
        list.getChildAt(0).findViewById<android.view.View>(R.id.cl_root).performClick()
        // Robolectric only records started activities, so the detail screen is launched here from
        // that recorded intent.
        val open = shadowOf(faq).nextStartedActivity
        assertEquals(CommonQuestionDetailAct::class.java.name, open.component!!.className)
        val detail = launch(CommonQuestionDetailAct::class.java, open)
        waitUntil { detail.text(R.id.tv_answer).isNotEmpty() }
        assertEquals("结算款什么时候到账？", detail.text(R.id.tv_question))
        assertEquals("交易次日（T+1）到账，节假日顺延。", detail.text(R.id.tv_answer))

        // The title-bar icon opens the customer-service web screen, checked by its class name.
        faq.tap(R.id.iv_sub_title)
        assertEquals("com.gallerel.daonerbao.ui.activity.KeFuWebNewActivity", shadowOf(faq).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPullEndsOnTheLastPageAndTabsStillChangeTheList() {
        val faq = launch(CommonQuestionAct::class.java)
        val list = faq.view<RecyclerView>(R.id.rcy_content)
        waitUntil { list.childCount == 2 }
        val refresh = faq.view<SmartRefreshLayout>(R.id.refresh)
        HomeTestSupport.pull(refresh)
        // The layout returns to RefreshState.None once the pull has ended.
        waitUntil { refresh.state == RefreshState.None }
        // No toast: reaching the end of the list is silent.
        assertNull(toast())
        // After the pull, selecting a type still reloads the list.
        faq.view<RecyclerView>(R.id.rcy_type).getChildAt(1).findViewById<android.view.View>(R.id.rl_root).performClick()
        waitUntil { list.childCount == 2 && list.titles()[0] == "结算款什么时候到账？" }
    }
}

/*
 * Runs the app under Robolectric from its launcher intent against a fresh StubServer, applies the
 * steps given in the "steps" system property one by one, and prints the top screen, any new toast
 * and every shown text after each step. Robolectric records started activities instead of starting
 * them, so the runner keeps its own stack: settle opens what was recorded and drops what has
 * finished. find and byText look in the top activity's dialog fragments before its window, so a
 * dialog's views win over the page behind it.
 */
package run

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.gallerel.mybase.retrofit.AppClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import home.HomeTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.time.Duration

/**
 * Starts the server stand-in (stubs/server) and the app in Robolectric the way Android does (the launcher intent of the manifest), follows
 * the screens it opens, and prints what each shows. Not a test: run it with the README's start command.
 * -Dsteps="tap:bt_ok; type:et_phone=13800000000; wait:2000; back" drives it (ids by name; text:X taps what
 * shows X, pull:ID drags a list down); in a typed text, {sms:PHONE} is the code the server stand-in last sent to PHONE.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * Activities in the order they were opened; the last one counts as the screen on top.
     */
    private val stack = ArrayList<Activity>()
    /**
     * The toast already printed, so each toast is printed only once.
     */
    private var lastToast: Toast? = null

    @Test
    fun run() {
        val server = StubServer.start()
        println("server stand-in on ${AppClient.BASE_URL}")
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity declared in the manifest; the !! fails when there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        show("start")
        // Steps are split on ';', trimmed, and empty ones dropped; without the property only the
        // start screen is printed.
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // Splits at the first ':' only, so an argument may itself contain ':'; a step with
            // none, such as "back", gets an empty argument.
            val (cmd, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // A command not listed here does nothing, but the screen is still printed after it.
            when (cmd) {
                "tap" -> find(arg).performClick()
                "text" -> byText(arg).performClick()
                // prints each state the list goes through: a reload ends in RefreshFinish and None
                "pull" -> (find(arg) as SmartRefreshLayout).let { list ->
                    list.setOnMultiListener(object : SimpleMultiListener() {
                        override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) = println("  $arg: $newState")
                    })
                    HomeTestSupport.pull(list)
                }
                // {sms:PHONE} stands for the code the server stand-in last sent to PHONE.
                "type" -> (find(arg.substringBefore('=')) as EditText).setText(
                    arg.substringAfter('=').replace(Regex("\\{sms:(\\d+)}")) { server.smsCode(it.groupValues[1]).orEmpty() })
                "wait" -> repeat((arg.toLong() / 50).toInt()) {
                    // Background work (the network) runs in real time, the app's timers in the looper's.
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
                "back" -> stack.last().onBackPressed()
            }
            show(step)
        }
        server.stop()
    }

    private fun open(intent: Intent) {
        // Only explicit intents can be opened, since the class is looked up from the component
        // name.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).setup().get())
    }

    /** Lets the app run, opens what it started, and drops what it finished. */
    private fun settle() {
        // Five rounds follow chains of starts, such as a screen that starts another while being
        // created, up to five deep.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            // Iterates over a copy because open adds to the stack. Implicit intents such as
            // ACTION_VIEW are taken from the record and ignored.
            stack.toList().forEach { a -> shadowOf(a).nextStartedActivity?.let { if (it.component != null) open(it) } }
            stack.removeAll { it.isFinishing || it.isDestroyed }
        }
    }

    private fun roots(): List<View> {
        val top = stack.lastOrNull() ?: return emptyList()
        fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.view?.takeIf { f.isAdded }) + dialogs(f.childFragmentManager)
        }
        val dialogs = (top as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it) } ?: emptyList()
        // Dialogs come first, most recently added first, and the window's decor view comes last.
        return dialogs.reversed() + top.window.decorView
    }

    private fun find(name: String): View {
        val id = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)
        // Only shown views count, so a hidden view with the same id in an earlier root is passed
        // over.
        return roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
            ?: error("no view with id $name on screen")
    }

    /**
     * The nearest clickable view that holds [text]: a text view showing it, or a list row whose item has it as a
     * field's value (rows that show only a picture, such as the home page's recommendations).
     */
    private fun byText(text: String): View {
        // The view and all of its descendants, parents before children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // For a direct child of a RecyclerView with a MultiTypeAdapter, the item bound at that
        // child's position.
        fun item(v: View) = (v.parent as? RecyclerView)?.let { list -> (list.adapter as? MultiTypeAdapter)?.items?.getOrNull(list.getChildAdapterPosition(v)) }
        // An item matches when its toString contains "=text,". For a data class Item(id=3,
        // name=Pay, icon=x), "Pay" matches; a value in the last field does not, because ")"
        // follows it instead of a comma.
        val holder = roots().flatMap { all(it) }.firstOrNull { v ->
            v.isShown && ((v as? TextView)?.text?.toString() == text || item(v)?.toString()?.contains("=$text,") == true)
        } ?: error("no view shows $text")
        // Prefers the nearest clickable ancestor, then the first clickable descendant, then the
        // matching view itself.
        return generateSequence(holder) { it.parent as? View }.firstOrNull { it.isClickable } ?: all(holder).firstOrNull { it.isClickable } ?: holder
    }

    private fun show(step: String) {
        settle()
        val top = stack.lastOrNull()
        println("== after '$step': ${top?.javaClass?.simpleName ?: "app ended"}")
        // Prints the toast's text, or for a toast with a custom view, that view's text or the
        // first text inside it.
        ShadowToast.getLatestToast()?.let { if (it !== lastToast) println("  toast: ${ShadowToast.getTextOfLatestToast() ?: (it.view as? TextView)?.text ?: it.view?.let { v -> firstText(v) }}") }
        lastToast = ShadowToast.getLatestToast()
        roots().forEach { texts(it) }
    }

    /**
     * Depth first: the text of the first TextView found.
     */
    private fun firstText(view: View): CharSequence? = when (view) {
        is TextView -> view.text
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View) {
        if (!view.isShown) return
        if (view is TextView) {
            // An empty field prints its hint in parentheses.
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.let { "($it)" }.orEmpty() }
            // Views whose id has no resource entry name are printed without a name.
            val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            if (text.isNotBlank()) println("  ${name?.let { "[$it] " }.orEmpty()}$text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}

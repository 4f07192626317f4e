// Stand-in (stubs/) for AndroidAutoSize (me.jessyan:autosize, not served): the interface a screen
// implements to give its own design size. Nothing here rescales; the screen keeps its dp sizes.
package me.jessyan.autosize.internal

interface CustomAdapt {
    /** true: adapt to the screen's width, false: to its height. */
    fun isBaseOnWidth(): Boolean

    /** The design size (dp) of the side named by [isBaseOnWidth]. */
    fun getSizeInDp(): Float
}

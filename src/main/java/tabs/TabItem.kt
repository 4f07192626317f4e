/*
 * Aliases only: a TabItem is a CustomTabEntity, so FlycoTabLayout takes it without any adapter.
 */
package tabs

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/** The app's names for the tab bar's entry and listener types (FlycoTabLayout). */
typealias TabItem = CustomTabEntity

typealias TabSelectListener = OnTabSelectListener

// Stand-in for androidx.appcompat (an AAR only).
package androidx.appcompat.app

/**
 * A plain Activity: no Theme.AppCompat check or support action bar, unlike androidx.
 */
typealias AppCompatActivity = android.app.Activity

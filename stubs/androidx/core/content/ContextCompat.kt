// Stand-in for androidx.core (an AAR only).
package androidx.core.content

import android.content.Context

object ContextCompat {
    /**
     * Always Context.getColor; androidx falls back to Resources.getColor below API 23.
     */
    fun getColor(context: Context, id: Int) = context.getColor(id)
}

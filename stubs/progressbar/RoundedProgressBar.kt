// Stand-in for the splash layout's progress bar library (not served).
package progressbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

class RoundedProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    fun setProgressColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }
}

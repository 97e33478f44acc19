package app.update

import com.soldaza.io.R

/** The views of the update prompt's layout. */
object DialogViewIds {
    val title = R.id.title
    val message = R.id.message
    val hint = R.id.hint
    val confirm = R.id.confirm
    val later = R.id.later
}

package app.update

import com.soldaza.io.R

/** The update prompt's layout. */
object DialogLayoutIds {
    val layout = R.layout.update_dialog
}

package androidx.appcompat.app

import android.widget.ImageView

/**
 * Binding of item_picture: the one ImageView of a slider page.
 */
class d_2(val b: ImageView)

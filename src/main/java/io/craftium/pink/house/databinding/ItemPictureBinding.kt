package io.craftium.pink.house.databinding

import android.widget.ImageView

/**
 * Binding of item_picture: the one ImageView of a slider page.
 */
class ItemPictureBinding(val root: ImageView)

package app.model

import android.graphics.Typeface

/** One row of the font picker: the typeface and its label. */
class FontItem(val typeface: Typeface, val name: String)

package kairos.core.models

import android.graphics.Typeface

data class MultipleDynamicFont(val typeFace: Typeface?, val typeName: String)

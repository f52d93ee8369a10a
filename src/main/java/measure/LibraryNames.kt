package measure

// Compose UI library API (alignment lines, content scales) under the names the app's files use.

import androidx.compose.ui.layout.ContentScale

object AlignmentLines {
    @JvmStatic val FIRST_BASELINE: androidx.compose.ui.layout.HorizontalAlignmentLine get() = androidx.compose.ui.layout.FirstBaseline
}

object ContentScales {
    @JvmStatic val CROP: ContentScale get() = ContentScale.Crop
}

object ScaleModes {
    @JvmStatic val FIT: ContentScale get() = ContentScale.Fit
    @JvmStatic val CROP: ContentScale get() = ContentScale.Crop
}

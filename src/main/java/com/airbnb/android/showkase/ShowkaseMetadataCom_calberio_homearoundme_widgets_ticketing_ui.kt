/*
 * Records Showkase codegen metadata for one preview component of the ticketing ui package. The
 * annotated function has an empty body, so its annotation values are all it carries.
 */
package com.airbnb.android.showkase

class ShowkaseMetadataCom_calberio_homearoundme_widgets_ticketing_ui {
    @com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata(packageName = "com.calberio.homearoundme.widgets.ticketing.ui", showkaseMetadataType = "COMPONENT", insideWrapperClass = false, insideObject = false, showkaseElementName = "IncomingCardPreview", showkaseName = "IncomingCardPreview", showkaseKDoc = "", showkaseGroup = "Default Group", packageSimpleName = "ui")
	fun IncomingCardPreview(): Unit {
    }
}

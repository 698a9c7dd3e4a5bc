/*
 * Holds Showkase codegen metadata for three preview components of
 * com.calberio.design.compose.common, with one annotated empty function per component. The bodies
 * do nothing, so the annotation values are all each function carries. Two previews fall in the
 * Card group, and none is marked as inside a wrapper class or object.
 */
package com.airbnb.android.showkase

class ShowkaseMetadataCom_calberio_design_compose_common {
    @com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata(packageName = "com.calberio.design.compose.common", showkaseMetadataType = "COMPONENT", insideWrapperClass = false, insideObject = false, showkaseElementName = "CardItemPreview", showkaseName = "CardItemPreview", showkaseKDoc = "", showkaseGroup = "Card", packageSimpleName = "common")
	fun CardItemPreview(): Unit {
    }
    @com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata(packageName = "com.calberio.design.compose.common", showkaseMetadataType = "COMPONENT", insideWrapperClass = false, insideObject = false, showkaseElementName = "CardItemShimmerPreview", showkaseName = "CardItemShimmerPreview", showkaseKDoc = "", showkaseGroup = "Card", packageSimpleName = "common")
	fun CardItemShimmerPreview(): Unit {
    }
    /**
     * Unlike the two Card entries above, this preview is listed under Default Group.
     */
    @com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata(packageName = "com.calberio.design.compose.common", showkaseMetadataType = "COMPONENT", insideWrapperClass = false, insideObject = false, showkaseElementName = "ISLottieAnimationPreview", showkaseName = "ISLottieAnimationPreview", showkaseKDoc = "", showkaseGroup = "Default Group", packageSimpleName = "common")
	fun ISLottieAnimationPreview(): Unit {
    }
}

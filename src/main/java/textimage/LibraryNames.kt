package textimage

// The layout node of an image inlined in RN text ("RCTTextInlineImage") under the name its view
// manager, com.zenbevio.rn.coil.views.text.coilsupport.CoilBasedReactTextInlineImageViewManager, uses.

typealias ReactTextInlineImageShadowNode = mg.InlineImageShadowNode

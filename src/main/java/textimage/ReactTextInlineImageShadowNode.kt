package textimage

/**
 * The layout node of an image inlined in RN text ("RCTTextInlineImage"), made by
 * com.zenbevio.rn.coil.views.text.coilsupport.CoilBasedReactTextInlineImageViewManager; the
 * stand-in RN engine lays nothing out, so the node holds nothing yet.
 */
class ReactTextInlineImageShadowNode

package surface

/** CameraX's SurfaceRequest (camera-core, not served): a request for a preview surface; nothing in the tree reads its members. */
class PreviewRequest

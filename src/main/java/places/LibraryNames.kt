package places

/** A places map's state: its camera position (ok.feature.lambda.MultiLambda kind 10 logs it); no file in the tree defines one. */
interface PlacesMapState {
    val cameraPosition: androidx.compose.runtime.State<*>
}

package app.mesh

/** One textured part of a projection mesh (media3's Projection.SubMesh, not visible outside its package). */
class SubMesh(val textureId: Int, val mode: Int, val vertices: FloatArray, val textureCoords: FloatArray)

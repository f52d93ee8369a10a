package app.projection

import app.mesh.SubMesh

/** A projection mesh, its sub-meshes in order (media3's Projection.Mesh, not visible outside its package). */
class Mesh(val subMeshes: Array<SubMesh?>)

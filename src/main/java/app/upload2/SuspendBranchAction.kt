package app.upload2

class SuspendBranchAction(private val targetBranch: Int) : suspend (Any?, Any?) -> Any {
    /** As LogCallback kind 8 builds it: a suspend lambda's arity and completion, then the branch. */
    constructor(arity: Int, completion: Any?, targetBranch: Int) : this(targetBranch)

    /**
     * 空操作处理；分支 4 返回 false
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any {

        // Branches 0 to 3 return Unit. Every other value returns false.
        return when (targetBranch) {

            0, 1, 2, 3 -> Unit

            else -> false
        }
    }
}

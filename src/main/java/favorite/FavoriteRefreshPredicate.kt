package favorite

/**
 * Refresh predicate that forwards to [FavoriteViewModel.refresh].
 */
internal class FavoriteRefreshPredicate(
    private val viewModel: FavoriteViewModel,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        viewModel.refresh()
        // Returns true whenever refresh returns; an exception from refresh propagates instead.
        return true
    }
}

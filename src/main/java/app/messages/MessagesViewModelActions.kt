package app.messages

/** The inbox search's open (kind 0) and close (other kinds) actions. */
class MessagesViewModelActions(private val viewModel: MessagesViewModel, private val kind: Int) : o3.a_2<Unit> {
    /**
     * Any kind but 0 closes, so an unknown kind never opens the search.
     */
    override fun invoke() = viewModel.setSearchExpanded(kind == 0)
}

package app.messages

/** The state a messages action bar is drawn for (ActionBarLambda); the tree reads none of it. */
class ListState

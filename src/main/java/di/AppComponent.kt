package di

/**
 * What the application provides to its screens.
 */
interface AppComponent {
    /** Matches the paragraph tags that the posts server wraps around a post's content. */
    val postsParser: Regex
}

package item

/**
 * What a catalogue post holds. The order matters: the addon screen shows likes and rating for
 * ordinal 0 only.
 */
enum class ContentType {
    ADDON,
    SKIN
}

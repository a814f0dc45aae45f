/*
 * Two window states, Normal and Minimize, with no behaviour attached.
 */
package viewmodel.state

enum class AccWinStatus {
    Normal, Minimize
}

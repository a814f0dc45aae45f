/*
 * Settled states, in-between states, plus Cancel and Progress, listed as constants.
 */
package viewmodel.state

enum class AccStatus {
    Started, Starting, Stopped, Stopping, Cancel, Progress
}

/*
 * Two modes, app and rules, with no behaviour attached here.
 */
package viewmodel.state

enum class AccMode {
    app, rules
}

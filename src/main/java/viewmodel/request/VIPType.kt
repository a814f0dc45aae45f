/*
 * Membership tiers; getMonthCardList sends svip as "2", vip as "1".
 */
package viewmodel.request

enum class VIPType {
    vip, svip
}

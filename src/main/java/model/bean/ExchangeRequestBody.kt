/*
 * Carries a single exchange_id as the body of an exchange request.
 */
package model.bean

data class ExchangeRequestBody(
    val exchange_id: String
)

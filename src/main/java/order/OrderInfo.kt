/*
 * Read-only holder for an order id and two integers, code and num.
 */
package order

class OrderInfo(val orderId: String, val code: Int, val num: Int)

package app.comment

/**
 * Posted when the first-recharge page reports a successful payment; it carries no data.
 */
class LiveFirstRechargePayEvent

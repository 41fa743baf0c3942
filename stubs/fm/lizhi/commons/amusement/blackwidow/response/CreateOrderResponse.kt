// Stand-in for the outside store SDK's server order reply: the app's own response reads none of
// its fields.
package fm.lizhi.commons.amusement.blackwidow.response

class CreateOrderResponse

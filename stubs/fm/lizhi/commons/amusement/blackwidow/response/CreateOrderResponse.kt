// Stand-in for the outside store SDK's server order reply: the app's own response reads only the
// prompt the server attaches.
package fm.lizhi.commons.amusement.blackwidow.response

import fm.lizhi.commons.amusement.protocol.common.Prompt

class CreateOrderResponse {
    var prompt: Prompt? = null
}

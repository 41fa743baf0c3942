package widowrds

import com.zentezo.black.widow.config.manager.BWConfigInnerManager

/**
 * Base of the store SDK's event reporters: hands each event to the rds handler the app configured
 * (setRdsHandler); with none configured the event is dropped.
 */
open class ItemTypeRegistry {

    fun reportEvent(eventId: String, params: Map<String, Any?>) {
        // Plain reports pass true as the third flag, as the other SDK's EventReporter does.
        BWConfigInnerManager.get().getConfigInnerService().obtainConfig().onRequest?.invoke(eventId, params, true)
    }
}

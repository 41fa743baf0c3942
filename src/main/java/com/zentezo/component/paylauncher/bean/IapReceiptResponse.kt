package com.zentezo.component.paylauncher.bean

/**
 * Reply of the trade server to a Google in-app receipt confirmation, parsed from its JSON by
 * IapReceiptConfirmRequest. No field of it is read in the tree, so none is declared.
 */
class IapReceiptResponse

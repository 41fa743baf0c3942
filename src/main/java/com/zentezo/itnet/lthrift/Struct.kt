package com.zentezo.itnet.lthrift

/**
 * Marks the request and response types of the idl services. Their fields are encoded to and
 * decoded from JSON by the protocol; the type itself adds no members.
 */
interface Struct

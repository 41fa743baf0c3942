package com.zentezo.itnet.configure.model

/**
 * The server region the itnet SDK is set up for; passed from the SDK's builder into the config.
 */
class Region

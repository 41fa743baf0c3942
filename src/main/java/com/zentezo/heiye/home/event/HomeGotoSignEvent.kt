package com.zentezo.heiye.home.event

/**
 * Posted on the event bus when the user chooses to go and sign in from the sign pre-check dialog.
 */
class HomeGotoSignEvent

package cloudconfig

/**
 * One entry of the square entry section of cloud config.
 */
class SquareEntryBean

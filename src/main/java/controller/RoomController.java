package controller;

/**
 * Type of the studio fragment's roomController field; the fragment calls no member of it.
 */
public interface RoomController {
}

package com.dorvinia.cylavik.livebusiness.playgame.models.beans;

/**
 * One selectable label of the game room application: a game or a game area.
 */
public class GameLabel {
    public long id;
    public String label;
    public boolean selected;
}

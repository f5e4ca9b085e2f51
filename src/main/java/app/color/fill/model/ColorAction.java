package app.color.fill.model;

/**
 * One fill: the shape and the colour it was given, as kept in the undo and redo stacks.
 */
public class ColorAction {
    public ColorPath path;
    public int color;

    public ColorAction(ColorPath path, int color) {
        this.path = path;
        this.color = color;
    }
}

// Stand-in for Minecraft's Direction (intermediary class_2350): the six block faces.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052),
    field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051),
    field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048),
    field_11034(1, 0, 0, class_2351.field_11048);

    private final int dx;
    private final int dy;
    private final int dz;
    private final class_2351 axis;

    class_2350(int dx, int dy, int dz, class_2351 axis) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.axis = axis;
    }

    public int method_10148() { return dx; }

    public int method_10164() { return dy; }

    public int method_10165() { return dz; }

    public class_2351 method_10166() { return axis; }

    public enum class_2351 {
        field_11048,
        field_11052,
        field_11051
    }
}

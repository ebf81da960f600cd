/*
 * Places radial menu slots evenly on a circle and maps a pointer position back to the nearest
 * slot. hovered takes coordinates relative to the same center used by positions and picks the slot
 * whose angle is closest, but only inside a ring between two radii.
 */
package dev.solsatia.client.radial.slice;

import java.util.ArrayList;
import java.util.List;

public final class SliceLayout {
    private SliceLayout() {
    }

    public static List<Slot> positions(final int count, final int centerX, final int centerY,
                                       final double radius) {
        if (count < 1 || radius <= 0) {
            throw new IllegalArgumentException("Slot count and radius must be positive");
        }
        final var positions = new ArrayList<Slot>(count);
        // Slot 0 sits at -PI/2, straight up since screen y grows downward, and later slots go
        // clockwise; e.g. 4 slots of radius 60 around (100,100) land at (100,40), (160,100),
        // (100,160), (40,100).
        final var angleStep = Math.PI * 2 / count;
        for (var index = 0; index < count; index++) {
            final var angle = -Math.PI / 2 + index * angleStep;
            final var x = centerX + (int) (Math.cos(angle) * radius);
            final var y = centerY + (int) (Math.sin(angle) * radius);
            positions.add(new Slot(index, angle, x, y));
        }
        return List.copyOf(positions);
    }

    public static int hovered(final double relativeX, final double relativeY, final List<Slot> slots,
                              final double innerBoundary, final double outerBoundary) {
        final var distance = Math.hypot(relativeX, relativeY);
        if (slots.isEmpty() || distance < innerBoundary || distance > outerBoundary) {
            return -1;
        }
        final var fullTurn = Math.PI * 2;
        // atan2 gives -PI..PI; adding a full turn and taking the remainder maps it into 0..2PI,
        // the range slot angles are normalized to.
        final var mouseAngle = (Math.atan2(relativeY, relativeX) + fullTurn) % fullTurn;
        var bestSlot = -1;
        var bestAngularDistance = Double.MAX_VALUE;
        for (final var slot : slots) {
            final var slotAngle = (slot.angle() + fullTurn) % fullTurn;
            var angularDistance = Math.abs(mouseAngle - slotAngle);
            // Wraps around the circle: a mouse at 0.1 rad and a slot at 6.2 rad are about 0.18 rad
            // apart, not 6.1.
            if (angularDistance > Math.PI) {
                angularDistance = fullTurn - angularDistance;
            }
            if (angularDistance < bestAngularDistance) {
                bestAngularDistance = angularDistance;
                bestSlot = slot.index();
            }
        }
        return bestSlot;
    }

    public record Slot(int index, double angle, int x, int y) {
    }
}

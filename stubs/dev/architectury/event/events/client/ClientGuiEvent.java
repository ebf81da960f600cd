// Stand-in for Architectury's ClientGuiEvent: RENDER_HUD, fired by the stand-in client's HUD pass.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.class_332;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = new Event<>(ls -> (g, delta) -> ls.forEach(l -> l.renderHud(g, delta)));

    interface RenderHud {
        void renderHud(class_332 graphics, float tickDelta);
    }
}

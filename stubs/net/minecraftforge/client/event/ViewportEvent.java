// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.*;

public class ViewportEvent extends Event {
    private final Camera camera;

    public ViewportEvent(Camera camera) { this.camera = camera; }
    public Camera getCamera() { return camera; }

    public static class ComputeFogColor extends ViewportEvent {
        public float red, green, blue;

        public ComputeFogColor(Camera camera) { super(camera); }
        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }

    public static class RenderFog extends ViewportEvent {
        public float farPlaneDistance;

        public RenderFog(Camera camera) { super(camera); }

        /**
         * Stores the value whether or not the event is canceled, while Forge applies fog changes
         * only from a canceled event.
         */
        public void setFarPlaneDistance(float farPlaneDistance) { this.farPlaneDistance = farPlaneDistance; }
    }
}

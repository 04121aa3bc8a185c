// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessage = Component.literal("");

    /**
     * Ignores animate and starts no display timer, unlike the game's Gui.
     */
    public void setOverlayMessage(Component message, boolean animate) { this.overlayMessage = message; }
}
